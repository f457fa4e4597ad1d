package app.holder;

import app.data.api.ComponentF;

/**
 * Holds the backend's phone number calls, set once at construction.
 */
public final class WrapperF {

    public final ComponentF api;

    public WrapperF(ComponentF api) {
        this.api = api;
    }
}
