package app.holder;

import app.data.api.ComponentB;

/**
 * Holds the backend's geofence calls, set once at construction.
 */
public final class WrapperB {

    public final ComponentB api;
    public final ComponentB client;
    public final ComponentB service;

    public WrapperB(ComponentB api) {
        this.api = api;
        this.client = api;
        this.service = api;
    }
}
