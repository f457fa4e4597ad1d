/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, and onChanged forwards each
 * value to the wrapped callback. Equality and hashing follow the callback, so two wrappers around
 * the same callback count as the same observer.
 */
package app.events;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import core.Checks;

import kotlin.jvm.internal.FunctionAdapter;

public final class CallbackObserver implements Observer, FunctionAdapter {

    // Which call site created this observer; every kind behaves the same.
    public final int kind;

    public final Function1 callback;

    public CallbackObserver(int kind, Function1 clickCallback) {
        this.kind = kind;
        this.callback = clickCallback;
    }

    public CallbackObserver(Function1 clickCallback) {
        this(0, clickCallback);
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    /**
     * Compares only the wrapped callbacks, which matches hashCode, so LiveData treats two wrappers
     * of one function as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Checks.areEqual(this.callback, ((CallbackObserver) ((FunctionAdapter) obj)).callback);
        }
        return false;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
