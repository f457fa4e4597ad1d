package app.holder;

import app.data.api.ComponentA;

/**
 * Holds the backend's bus calls, set once at construction.
 */
public final class WrapperA {

    public final ComponentA api;
    // The bus screens' name for the same calls.
    public final ComponentA service;

    public WrapperA(ComponentA api) {
        this.api = api;
        this.service = api;
    }
}
