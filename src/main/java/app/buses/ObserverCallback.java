/*
 * Observer callbacks for BusRosteringFragment, one instance per kind, each reacting to a different
 * observed value. Kind 0 swaps the fragment adapter's list and 3 sets the bottom sheet's state.
 * Kinds 1, 2 and 4 pass Events to handleEvent. Kind 5 shows an Integer as a toast, and any other
 * kind stores it in the view model's messageId. Null values are ignored except in that last case.
 * For Events, only content returned by getContentIfNotHandled is acted on.
 */
package app.buses;

import android.content.Context;
import android.os.Bundle;

import app.bus.AddOrEditBusRosteringFragment;
import app.events.Event;
import app.home2.HomeViewModel;

import app.databinding.HeaderListBaseBinding;

import core.Checks;

import com.valsavel.mobileapp.presentation.screens.notifications.NotificationsActivity;
import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;

import launchers.ActivityStarter;

import toast.ToastHelper;

import kotlin.Unit;

public final class ObserverCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction; selects the branch in both invoke and handleEvent.
     */
    public final int kind;
    public final BusRosteringFragment host;

    public ObserverCallback(BusRosteringFragment host, int kind) {
        // Passes an arity of one to Lambda, matching the single argument of invoke.
        super(1);
        this.kind = kind;
        this.host = host;
    }

    /**
     * Called only from invoke for kinds 1, 2 and 4. Kind 4 reaches the default branch, which opens
     * the notifications screen.
     */
    public final void handleEvent(Event event) {
        int kind = this.kind;
        BusRosteringFragment host = this.host;
        switch (kind) {
            case 1:
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        ((HomeViewModel) host.homeViewModelLazy.getValue()).refreshEvent.call();
                    }
                }
                return;
            case 2:
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        List list = (List) content;
                        // Checking the tag first keeps a repeated event from stacking a second
                        // dialog on top of one already shown.
                        if (host.fragmentManager().findFragmentByTag("AddOrEditBusRosteringFragment") == null) {
                            AddOrEditBusRosteringFragment fragment = new AddOrEditBusRosteringFragment();
                            Bundle bundle = new Bundle();
                            // The list is copied into an ArrayList because putParcelableArrayList
                            // takes that type; its elements must be Parcelable for the bundle to
                            // hold them.
                            bundle.putParcelableArrayList("busRosteringList", new ArrayList<>((Collection) list));
                            fragment.setArguments(bundle);
                            fragment.show(host.fragmentManager(), "AddOrEditBusRosteringFragment");
                        }
                    }
                }
                return;
            default:
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        ActivityStarter starter = NotificationsActivity.COMPANION;
                        HeaderListBaseBinding binding = host.binding;
                        // If the binding is still null, throwUninitialized reports it by name. The
                        // throw null after it stops the branch from going on with a null binding
                        // should that call return.
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        // The binding root's context is used to start the activity, so a non-null
                        // binding is required.
                        Context context = binding.root.getContext();
                        Checks.checkValue(context, "getContext(...)");
                        starter.start(context);
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        int kind = this.kind;
        BusRosteringFragment host = this.host;
        switch (kind) {
            case 0: {
                List list = (List) value;
                if (list != null) {
                    MultiTypeAdapter adapter = host.adapter;
                    if (adapter != null) {
                        // Both adapter modes do the same thing: they replace the list outright and
                        // notify, without diffing.
                        switch (adapter.mode) {
                            case 0:
                                adapter.items = list;
                                adapter.notifyDataChanged();
                                break;
                            default:
                                adapter.items = list;
                                adapter.notifyDataChanged();
                                break;
                        }
                    }
                }
                return result;
            }
            case 1:
                handleEvent((Event) value);
                return result;
            case 2:
                handleEvent((Event) value);
                return result;
            case 3: {
                Boolean shown = (Boolean) value;
                CustomBottomSheetBehavior bottomSheetBehavior = host.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    // Maps the flag to a state number: false gives 4, while true or null gives 5.
                    // A value of 5 is sent even when nothing has been observed yet.
                    bottomSheetBehavior.setState(shown != null && !Checks.areEqual(shown, Boolean.TRUE) ? 4 : 5);
                }
                return result;
            }
            case 4:
                handleEvent((Event) value);
                return result;
            case 5: {
                Number number = (Integer) value;
                // Here kind is always 5, so only the toast branch runs; a null number shows
                // nothing.
                switch (kind) {
                    case 5:
                        if (number != null) {
                            ToastHelper.showToast(host.requireContext(), number.intValue());
                        }
                        break;
                    default:
                        host.getViewModel().messageId.setValue(number);
                        break;
                }
                return result;
            }
            default: {
                Number number = (Integer) value;
                // Kind is never 5 in this branch, so the number, even null, goes to the view
                // model's messageId instead of a toast.
                switch (kind) {
                    case 5:
                        if (number != null) {
                            ToastHelper.showToast(host.requireContext(), number.intValue());
                        }
                        break;
                    default:
                        host.getViewModel().messageId.setValue(number);
                        break;
                }
                return result;
            }
        }
    }
}
