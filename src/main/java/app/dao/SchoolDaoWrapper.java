/*
 * Holds a WrapperA reference in a public final field for callers.
 */
package app.dao;

import app.holder.WrapperA;

public final class SchoolDaoWrapper {

    public final WrapperA delegate;

    public SchoolDaoWrapper(WrapperA delegate) {
        this.delegate = delegate;
    }
}
