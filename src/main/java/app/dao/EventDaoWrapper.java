/*
 * Holds a WrapperE reference, exposed both as the public field and through getDataSource.
 */
package app.dao;

import app.holder.WrapperE;

public final class EventDaoWrapper {

    public final WrapperE delegate;

    public EventDaoWrapper(WrapperE delegate) {
        this.delegate = delegate;
    }

    public final WrapperE getDataSource() {
        return delegate;
    }
}
