/*
 * One callback class serves six observers of ManualReleaseFragment, and kind picks the behavior.
 * Kinds 1 and 4 take plain values and refresh the school adapter. Kinds 0, 2, 3 and 5 take
 * one-shot events and go through handleResult, which acts only on content that
 * getContentIfNotHandled still returns. Kind 0 reacts to a location result, 2 closes the popup and
 * notifies the home model, 3 records a retry, and the rest forward a release to the home model.
 */
package app.release.school;

import app.events.Event;
import app.home2.HomeViewModel;

import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReleaseFragmentCallback extends Lambda implements Function1 {
    public final ManualReleaseFragment fragment;
    public final int kind;

    public ReleaseFragmentCallback(ManualReleaseFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void handleResult(Event event) {
        // REQUESTING_RELEASE is the only stage in which a result may close the popup or retry may
        // be enabled.
        LocationPopupState target = LocationPopupState.REQUESTING_RELEASE;
        switch (this.kind) {
            case 0:
                if (event != null) {
                    Object msgFromParents = event.getContentIfNotHandled();
                    if (msgFromParents != null) {
                        // true logs the internet-failure event, false the success event.
                        boolean error = ((Boolean) msgFromParents).booleanValue();
                        ManualReleaseFragment fragment = this.fragment;
                        int i = ManualReleaseFragment.DEFAULT_REQUEST_CODE;
                        LocationPopupViewModel model = fragment.getViewModel();
                        model.getClass();
                        LocationPopupViewModel.logLocationEvent(model, error ? "getting_location_popup_failure_internet" : "getting_location_popup_success");
                        model.resultReady = true;
                        // A result closes the popup only after the release event was posted and
                        // while the release is still being requested; otherwise only resultReady
                        // is recorded.
                        if (model.locationPending && model.locationStatus == target) {
                            model.cancelLocationPopup();
                        }
                    }
                }
                return;
            case 2:
                if (event != null) {
                    Object msgFromParents = event.getContentIfNotHandled();
                    if (msgFromParents != null) {
                        Unit unit = (Unit) msgFromParents;
                        ManualReleaseFragment fragment2 = this.fragment;
                        // Dismisses this dialog, then triggers the home model's dismissEvent so
                        // the main screen can react.
                        fragment2.dismiss();
                        ((HomeViewModel) fragment2.sharedViewModel.getValue()).dismissEvent.trigger();
                    }
                }
                return;
            case 3:
                if (event != null) {
                    Object msgFromParents = event.getContentIfNotHandled();
                    if (msgFromParents != null) {
                        Unit unit2 = (Unit) msgFromParents;
                        ManualReleaseFragment fragment3 = this.fragment;
                        int i = ManualReleaseFragment.DEFAULT_REQUEST_CODE;
                        LocationPopupViewModel model2 = fragment3.getViewModel();
                        model2.getClass();
                        LocationPopupViewModel.logLocationEvent(model2, "getting_location_popup_retry");
                        // retryRequested is kept so a later requestRelease enables retry. Here
                        // retry is enabled only if a release is already being requested.
                        model2.retryRequested = true;
                        boolean retryEnabled = model2.locationStatus == target;
                        model2.retryEnabled.set(retryEnabled);
                    }
                }
                return;
            default:
                if (event != null) {
                    Object msgFromParents = event.getContentIfNotHandled();
                    if (msgFromParents != null) {
                        // The release posted by the popup model's timer is passed on to the home
                        // model's releaseSelected event.
                        SchoolAndManuallyRelease release = (SchoolAndManuallyRelease) msgFromParents;
                        ManualReleaseFragment fragment4 = this.fragment;

                        int i = ManualReleaseFragment.DEFAULT_REQUEST_CODE;
                        HomeViewModel model3 = (HomeViewModel) fragment4.sharedViewModel.getValue();
                        model3.getClass();
                        model3.releaseSelected.postEvent(release);
                    }
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                handleResult((Event) obj);
                return Unit.INSTANCE;
            case 1:
                // The Boolean is asserted non-null, but it only triggers a full adapter refresh.
                Boolean bool = (Boolean) obj;
                ManualReleaseFragment fragment = this.fragment;
                SchoolAdapter adapter = fragment.schoolAdapter;
                if (adapter != null) {
                    Intrinsics.checkNotNull(bool);
                    boolean booleanValue = bool.booleanValue();
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 2:
                handleResult((Event) obj);
                return Unit.INSTANCE;
            case 3:
                handleResult((Event) obj);
                return Unit.INSTANCE;
            case 4:
                List list = (List) obj;
                ManualReleaseFragment fragment2 = this.fragment;
                // A null list leaves the adapter unchanged; otherwise the adapter's list is
                // replaced and every row is redrawn.
                if (list != null) {
                    SchoolAdapter adapter2 = fragment2.schoolAdapter;
                    if (adapter2 != null) {
                        adapter2.schools = list;
                        adapter2.notifyDataSetChanged();

                    }
                }
                return Unit.INSTANCE;
            default:
                // Kind 5, and any kind not matched above, goes through handleResult's default
                // branch.
                handleResult((Event) obj);
                return Unit.INSTANCE;
        }
    }
}
