package app.holder;

import app.data.api.ComponentD;

/**
 * Holds the backend's early release calls, set once at construction.
 */
public final class WrapperD {

    public final ComponentD api;

    public WrapperD(ComponentD api) {
        this.api = api;
    }
}
