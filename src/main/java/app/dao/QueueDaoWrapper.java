/*
 * Holds a WrapperF reference in a public final field for callers.
 */
package app.dao;

import app.holder.WrapperF;

public final class QueueDaoWrapper {

    public final WrapperF delegate;

    public QueueDaoWrapper(WrapperF delegate) {
        this.delegate = delegate;
    }
}
