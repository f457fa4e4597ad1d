package app.holder;

import app.data.api.ComponentE;

/**
 * Holds the backend's account calls, set once at construction.
 */
public final class WrapperE {

    public final ComponentE api;

    public WrapperE(ComponentE api) {
        this.api = api;
    }
}
