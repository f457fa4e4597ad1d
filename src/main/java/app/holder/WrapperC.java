package app.holder;

import app.data.api.ComponentC;

/**
 * Holds the backend's profile and driver calls, set once at construction.
 */
public final class WrapperC {

    public final ComponentC api;

    public WrapperC(ComponentC api) {
        this.api = api;
    }
}
