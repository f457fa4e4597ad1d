package app.dao;

import app.holder.WrapperC;

/**
 * Holds one delegate, set once at construction; adds no behaviour.
 */
public final class StudentDaoWrapper {

    public final WrapperC delegate;

    public StudentDaoWrapper(WrapperC delegate) {
        this.delegate = delegate;
    }

    /** The delegate under the profile load's name. */
    public final WrapperC getRemoteDataSource() {
        return delegate;
    }
}
