/*
 * Holds a WrapperD reference in a public final field for callers.
 */
package app.dao;

import app.holder.WrapperD;

public final class ClassDaoWrapper {

    public final WrapperD delegate;

    public ClassDaoWrapper(WrapperD delegate) {
        this.delegate = delegate;
    }
}
