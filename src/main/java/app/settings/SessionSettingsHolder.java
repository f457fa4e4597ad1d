package app.settings;

import callbacks.ClickCallback;

import coroutines.CoroutineScopeType;

import store.PreferenceStore;

public final class SessionSettingsHolder {

    public final String name;

    public final ClickCallback producer;

    public final CoroutineScopeType scope;

    public final Object lock;

    public volatile PreferenceStore INSTANCE;

    public SessionSettingsHolder(ClickCallback producer, CoroutineScopeType scope) {
        this.name = "firebase_session_settings";
        this.producer = producer;
        this.scope = scope;
        this.lock = new Object();
    }
}
