package app.repository;

import app.data.api.ComponentG;

/**
 * Holds the backend's student and queue calls, set once at construction.
 */
public final class StudentRepository {

    public final ComponentG api;

    public StudentRepository(ComponentG api) {
        this.api = api;
    }
}
