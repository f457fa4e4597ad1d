package app.events;

import androidx.lifecycle.Observer;

import functions.ClickCallback;

import core.Checks;

import lambdas.CallbackAdapter;

public final class CallbackObserver implements Observer, CallbackAdapter {

    // Which call site created this observer; every kind behaves the same.
    public final int kind;

    public final ClickCallback callback;

    public CallbackObserver(int kind, ClickCallback clickCallback) {
        this.kind = kind;
        this.callback = clickCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every value is passed to the callback as is, including null.
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash depend only on the wrapped callback, so two observers around one
        // callback are equal whatever their kind.
        if ((obj instanceof Observer) && (obj instanceof CallbackAdapter)) {
            return Checks.areEqual(this.callback, ((CallbackObserver) ((CallbackAdapter) obj)).callback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
