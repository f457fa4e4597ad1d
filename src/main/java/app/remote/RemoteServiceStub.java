package app.remote;

import binder.BaseStub;

/**
 * Subclasses supply the RemoteServiceInterface methods; the base receives null and STUB_VERSION.
 */
public abstract class RemoteServiceStub extends BaseStub implements RemoteServiceInterface {

    public static final int STUB_VERSION = 0;

    protected RemoteServiceStub() {
        super(null, STUB_VERSION);
    }
}
