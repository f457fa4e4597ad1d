package app.dao;

import app.holder.WrapperB;

/**
 * Holds one delegate, set once at construction; adds no behaviour.
 */
public final class CarDaoWrapper {

    public final WrapperB delegate;

    public CarDaoWrapper(WrapperB delegate) {
        this.delegate = delegate;
    }
}
