package app.dao;

import app.holder.WrapperB;

/**
 * Holds one delegate, set once at construction; adds no behaviour.
 */
public final class CarDaoWrapper {

    public final WrapperB delegate;
    // The same holder under the dismissal retry loop's name.
    public final WrapperB remote;

    public CarDaoWrapper(WrapperB delegate) {
        this.delegate = delegate;
        this.remote = delegate;
    }
}
