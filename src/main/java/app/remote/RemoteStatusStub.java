package app.remote;

import binder.BaseStub;

/**
 * Subclasses supply the RemoteStatusContract methods; the base receives null and STUB_VERSION.
 */
public abstract class RemoteStatusStub extends BaseStub implements RemoteStatusContract {

    public static final int STUB_VERSION = 0;

    protected RemoteStatusStub() {
        super(null, STUB_VERSION);
    }
}
