/*
 * Dispatches callbacks for EditScheduleQueueModeFragment, with kind choosing the branch in invoke.
 * Kinds 0, 2, 3 and 5 pass an event to handleResult. Kinds 1 and 4 push a list into the dismissal
 * or schedule adapter. Kind 6 toggles one day's selection, and any other kind wires the buttons of
 * the confirmation dialog. handleResult takes the event's content once: kind 0 dismisses, 2 opens
 * the confirmation dialog, 3 shows a message, and other kinds dismiss and then ask the listener to
 * reload. Kind 2 creates a kind-7 handler that sets up the dialog before it is shown.
 */
package app.queuemode;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.j0_2;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.DayStatus;

import java.util.Iterator;
import java.util.List;

import ui.ContextResources;
import viewbinding.LayoutBinding;

public final class QueueModeHandler extends lambdas.FunctionBase implements callbacks.ClickCallback {
    public final int kind;
    public final EditScheduleQueueModeFragment fragment;

    public QueueModeHandler(EditScheduleQueueModeFragment fragment, int kidIndex) {
        super(1);
        this.kind = kidIndex;
        this.fragment = fragment;
    }

    public final void handleResult(app.events.Event event) {
        int kidIndex = kind;
        EditScheduleQueueModeFragment fragment = this.fragment;
        switch (kidIndex) {
            case 0:
                if (event != null) {
                    Object obj = event.getContentIfNotHandled();
                    if (obj != null) {
                        core.Unit p = (core.Unit) obj;
                        fragment.dismiss();
                    }
                }
                return;
            case 2:
                if (event != null) {
                    Object obj = event.getContentIfNotHandled();
                    if (obj != null) {
                        core.Unit p = (core.Unit) obj;
                        // binding must be assigned before this event arrives; if it is null,
                        // throwUninitialized runs, and the throw null after it makes sure the
                        // method cannot go on.
                        LayoutBinding binding = fragment.binding;
                        if (binding == null) {
                            core.Checks.throwUninitialized("binding");
                            throw null;
                        }
                        Context ctx = binding.root.getContext();
                        core.Checks.checkExpression(ctx, "getContext(...)");
                        // Kind 7 reaches invoke's default branch, which finds the dialog's buttons
                        // and attaches DialogClickListener instances to them.
                        QueueModeHandler handler = new QueueModeHandler(fragment, 7);
                        Dialog dialog = new Dialog(ctx, R.style.AppTheme_Dialog_Custom);
                        // The content view must be set before handler.invoke; otherwise
                        // findViewById finds nothing and every listener is skipped.
                        dialog.setContentView(R.layout.dialog_question_change_queue_mode_schedule);
                        handler.invoke(dialog);
                        dialog.show();
                    }
                }
                return;
            case 3:
                if (event != null) {
                    Object obj = event.getContentIfNotHandled();
                    if (obj != null) {
                        // For this kind the content is a Number, not Unit, and its int value is
                        // passed to ContextResources.showMessage.
                        ContextResources.showMessage(((Number) obj).intValue(), fragment);
                    }
                }
                return;
            default:
                if (event != null) {
                    Object obj = event.getContentIfNotHandled();
                    if (obj != null) {
                        core.Unit p = (core.Unit) obj;
                        fragment.dismiss();
                        // Reached for kind 5 and any other kind without its own case; the listener
                        // cast fails for anything but ChangePickupFragment, and a null listener
                        // skips the reload.
                        PickupModeListener listener = fragment.listener;
                        if (listener != null) {
                            ((app.pickup.ChangePickupFragment) listener).getViewModel().reload();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        int kidIndex = kind;
        EditScheduleQueueModeFragment fragment = this.fragment;
        core.Unit unit = core.Unit.INSTANCE;
        switch (kidIndex) {
            case 5:
                handleResult((app.events.Event) value);
                return unit;
            case 2:
                handleResult((app.events.Event) value);
                return unit;
            case 3:
                handleResult((app.events.Event) value);
                return unit;
            case 4:
            case 1: {
                // Kinds 1 and 4 share this cast. A null list is ignored, and so is an adapter that
                // is not yet created, so such an emission is dropped rather than kept.
                List list = (List) value;
                switch (kidIndex) {
                    case 1:
                        if (list != null) {
                            app.ui.drivers.DriverListAdapter adapter = fragment.dismissalAdapter;
                            if (adapter != null) {
                                adapter.setItems(list);
                            }
                        }
                        break;
                    default:
                        if (list != null) {
                            app.bus.CarpoolAdapter adapter = fragment.scheduleAdapter;
                            if (adapter != null) {
                                adapter.setItems(list);
                            }
                        }
                        break;
                }
                return unit;
            }
            case 6: {
                DayStatus dayStatus = (DayStatus) value;
                core.Checks.checkParameter(dayStatus, "dayStatus");
                int i = EditScheduleQueueModeFragment.defaultFlags;
                // Example: if the stored list holds entries for days A and B, and B's selected
                // flag is null, a call with a DayStatus for day B sets the flag to true; a second
                // call sets it back to false.
                RemoveScheduleForTodayViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                j0_2 liveData = viewModel.mutableDayStatuses;
                List old = (List) liveData.d();
                if (old != null) {
                    Iterator it = old.iterator();
                    DayStatus found = null;
                    while (true) {
                        if (it.hasNext()) {
                            Object o = it.next();

                            // Matching uses getDay only, so the passed DayStatus need not be the
                            // stored object, and only the first matching entry is toggled.
                            if (core.Checks.areEqual(((DayStatus) o).getDay(), dayStatus.getDay())) {
                                found = (DayStatus) o;
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                    DayStatus match = found;
                    if (match != null) {
                        Boolean selected = match.getIsSelected();
                        // A null selected flag counts as false, so the first toggle sets it to
                        // true.
                        boolean curr = selected != null ? selected.booleanValue() : false;
                        match.setIsSelected(!curr);
                    }
                }
                // Runs even when no entry matched or the list was null, so onDayStatusesChanged is
                // reached on every call.
                liveData.j(liveData.d());
                viewModel.onDayStatusesChanged();
                return unit;
            }
            case 0:
                handleResult((app.events.Event) value);
                return unit;
            default:
                // Expects a Dialog whose content view is already set. Each view that is missing is
                // skipped. ivClose gets kind 0, btnCancel gets kind 1, and btnChange gets the
                // two-argument listener that saves.
                Dialog dialog = (Dialog) value;
                core.Checks.checkParameter(dialog, "$this$getDialog");
                AppCompatButton btnCancel = (AppCompatButton) dialog.findViewById(R.id.btnCancel);
                AppCompatButton btnChange = (AppCompatButton) dialog.findViewById(R.id.btnChange);
                AppCompatImageView ivClose = (AppCompatImageView) dialog.findViewById(R.id.ivClose);
                if (ivClose != null) {
                    ivClose.setOnClickListener(new DialogClickListener(fragment, dialog, 0));
                }
                if (btnCancel != null) {
                    btnCancel.setOnClickListener(new DialogClickListener(fragment, dialog, 1));
                }
                if (btnChange != null) {
                    btnChange.setOnClickListener(new DialogClickListener(dialog, fragment));
                }
                return unit;
        }
    }
}
