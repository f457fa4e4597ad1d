/*
 * Reacts to one of three view-model event streams of the phone number entry screen, chosen by the
 * mode given at construction. Each branch takes the event's content once and ignores the event if
 * it is null or already handled. Modes 0 and 1 act on the parent host's view model and do nothing
 * while the fragment has no host; any other mode shows a message.
 */
package app.phone.verification;

import com.valsavel.mobileapp.domain.model.PhoneNumberValidationFlow;

import app.events.Event;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import phonevalidation.PhoneValidationDialog;
import phonevalidation.PhoneValidationViewModel;

import messages.MessageHelper;

public final class FlowEventHandler extends Lambda implements Function1 {
    public final int mode;
    public final PhoneNumberEntryFragment fragment;

    public FlowEventHandler(PhoneNumberEntryFragment phoneNumberEntryFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = phoneNumberEntryFragment;
    }

    /**
     * Mode 0 asks the host's view model to trigger a phone number request. Mode 1 stores the
     * received flow and forwards it as an edit-profile navigation event. Any other mode treats the
     * content as a Number and passes its int value to MessageHelper.show.
     */
    public final void handle(Event event) {
        int mode = this.mode;
        PhoneNumberEntryFragment phoneNumberEntryFragment = this.fragment;
        switch (mode) {
            case 0:
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        // The Unit content is only a signal that something happened; its value is
                        // never read.
                        Unit unit = (Unit) content;
                        PhoneValidationHost phoneValidationHost = phoneNumberEntryFragment.host;
                        if (phoneValidationHost != null) {
                            ((PhoneValidationDialog) phoneValidationHost).getViewModel().phoneNumberRequests.trigger();
                        }
                    }
                }
                return;
            case 1:
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        PhoneNumberValidationFlow flow = (PhoneNumberValidationFlow) content;
                        PhoneValidationHost phoneValidationHost2 = phoneNumberEntryFragment.host;
                        if (phoneValidationHost2 != null) {
                            PhoneValidationViewModel viewModel = ((PhoneValidationDialog) phoneValidationHost2).getViewModel();
                            // The state is written back unchanged.
                            viewModel.source = viewModel.source;
                            viewModel.flow = flow;
                            viewModel.editProfileNavigation.postEvent(flow);
                        }
                    }
                }
                return;
            default:
                if (event != null) {
                    Object content = event.getContentIfNotHandled();
                    if (content != null) {
                        MessageHelper.show(phoneNumberEntryFragment.requireContext(), ((Number) content).intValue());
                    }
                }
                return;
        }
    }

    /**
     * Entry point used through Function1: it casts the argument to Event, runs handle and always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        handle((Event) obj);
        return Unit.INSTANCE;
    }
}
