/*
 * Adapts a Kotlin no-argument function to Android's dialog dismiss listener. Each onDismiss call
 * runs the stored action once and ignores which dialog was dismissed.
 */
package app.core;

import android.content.DialogInterface;

public final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
    public final kotlin.jvm.functions.Function0 action;

    public DismissListenerAdapter(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        kotlin.jvm.functions.Function0 action = this.action;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$onDismissDialog");
        action.invoke();
    }
}
