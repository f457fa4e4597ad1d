/*
 * Reacts to one-shot events for RemoveScheduleForTodayFragment. handleResult acts only when the
 * event is non-null and still yields unhandled content. Kind 0 then only dismisses the fragment.
 * Any other kind also dismisses it, then asks the fragment's listener to reload its view model.
 * invoke sends every value to handleResult and returns Unit.
 */
package app.queuemode;

public final class DismissLambda extends lambdas.FunctionBase implements callbacks.ClickCallback {
    public final int kind;
    public final RemoveScheduleForTodayFragment fragment;

    public DismissLambda(RemoveScheduleForTodayFragment fragment, int kid) {
        super(1);
        this.kind = kid;
        this.fragment = fragment;
    }

    public final void handleResult(app.events.Event event) {
        int kidIndex = kind;
        RemoveScheduleForTodayFragment fragment = this.fragment;
        switch (kidIndex) {
            case 0:
                // A null event or null content leaves the fragment untouched.
                if (event != null) {
                    Object obj = event.getContentIfNotHandled();
                    if (obj != null) {
                        core.Unit p = (core.Unit) obj;
                        fragment.dismissInternal(false, false);
                    }
                }
                return;
            case 1:
            default:
                if (event != null) {
                    Object obj = event.getContentIfNotHandled();
                    if (obj != null) {
                        core.Unit p = (core.Unit) obj;
                        fragment.dismissInternal(false, false);
                        // The listener is cast to ChangePickupFragment, so any other
                        // implementation fails with ClassCastException, but only after the dismiss
                        // has already run; a null listener skips the reload.
                        RemoveScheduleListener cb = fragment.listener;
                        if (cb != null) {
                            ((app.pickup.ChangePickupFragment) cb).getViewModel().reload();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        int kidIndex = kind;
        switch (kidIndex) {
            case 1:
                handleResult((app.events.Event) value);
                return core.Unit.INSTANCE;
            default:
                handleResult((app.events.Event) value);
                return core.Unit.INSTANCE;
        }
    }
}
