/*
 * Dialog that hosts the location popup. onCreate links observers on its own LocationPopupViewModel
 * and on the activity's HomeViewModel to ReleaseFragmentCallback instances, each acting by its
 * kind number. onCreateView inflates the binding. onViewCreated attaches the view model, reads the
 * release and location details from the arguments, logs the viewing event and starts a 3-second
 * timer that calls requestRelease. Both models are resolved lazily through Koin; the shared one
 * carries events between the popup and the main screen.
 */
package app.release.school;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;

import app.analytics.AnalyticsLogger;
import kotlin.LazyKt;
import app.map.screen.BundleExtras;
import app.databinding.DismissalSheetBaseBinding;
import app.databinding.BarrierProgressBindingImpl;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.events.CallbackObserver;
import app.home2.HomeViewModel;
import kotlin.jvm.functions.Function0;
import dates.DateUtils2;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease;

import app.fragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

public final class ManualReleaseFragment extends BaseDialogFragment {
    public static final int DEFAULT_REQUEST_CODE;
    /**
     * Assigned in onCreateView; onViewCreated throws if it is still unset.
     */
    public DismissalSheetBaseBinding binding;
    /**
     * Created in onViewCreated; the callbacks skip updates while it is null.
     */
    public SchoolAdapter schoolAdapter;
    public final Lazy viewModel;
    public final Lazy sharedViewModel;

    static {
        DEFAULT_REQUEST_CODE = 0;
    }

    public ManualReleaseFragment() {
        // The producer returns this fragment, so the popup model lives in the fragment's own
        // ViewModelStore. The shared producer returns the activity, so HomeViewModel is the one
        // instance held in the activity's store.
        Function0 producer = () -> this;
        // NONE skips locking, which assumes the lazies are read from one thread, as lifecycle
        // callbacks are.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        viewModel = LazyKt.lazy(mode, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(LocationPopupViewModel.class), ((ViewModelStoreOwner) producer.invoke()).getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
        // requireActivity throws if the fragment is not attached, so sharedViewModel must first be
        // read after attachment.
        Function0 sharedProducer = () -> requireActivity();
        sharedViewModel = LazyKt.lazy(mode, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(HomeViewModel.class), ((ViewModelStoreOwner) sharedProducer.invoke()).getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DismissalSheetBaseBinding binding = this.binding;
        Boolean noValue = null;
        // onCreateView must have run first; otherwise an UninitializedPropertyAccessException is
        // thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LocationPopupViewModel model = getViewModel();
        // The view model is set directly on the binding implementation, marked dirty, and a rebind
        // is requested so the layout expressions pick it up.
        BarrierProgressBindingImpl bindingImpl = (BarrierProgressBindingImpl) binding;
        bindingImpl.mViewModel = model;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x40L;
        }
        bindingImpl.notifyPropertyChanged(54);
        bindingImpl.requestRebind();
        // With the fragment as lifecycle owner, LiveData used by the layout updates the views only
        // while the fragment is active.
        binding.setLifecycleOwner(this);
        Bundle arguments = getArguments();
        // Without arguments, nothing is logged and no timer starts, so the popup keeps its initial
        // loading state; the adapter is still attached below.
        if (arguments != null) {
            Parcelable parcelable;
            // Android 13 and later read the parcelable with its class.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) BundleExtras.getSchoolAndManuallyRelease(arguments);
            } else {
                // Older versions use the untyped getter, and anything that is not a
                // SchoolAndManuallyRelease becomes null.
                Parcelable legacyParcelable = arguments.getParcelable("schoolEntered");
                parcelable = (SchoolAndManuallyRelease) (!(legacyParcelable instanceof SchoolAndManuallyRelease) ? null
                        : legacyParcelable);
            }
            SchoolAndManuallyRelease release = (SchoolAndManuallyRelease) parcelable;
            String locationTime = arguments.getString("lastKnownLocationTime");
            String locationType = arguments.getString("lastKnownLocationType");
            LocationPopupViewModel popupModel = getViewModel();
            popupModel.getClass();
            String flowType;
            // A manual release with a non-empty student id is "manual_individual", a manual one
            // without an id is "manual_group", and a non-manual or missing release is "automatic".
            if (Intrinsics.areEqual(release != null ? Boolean.valueOf(release.isManual()) : noValue, Boolean.TRUE)) {
                String studentId = release.getStudentId();
                flowType = studentId != null && studentId.length() != 0 ? "manual_individual" : "manual_group";
            } else {
                flowType = "automatic";
            }
            ArrayList params = CollectionsKt.arrayListOf(new Pair[]{new Pair("flow_type", flowType)});
            // Location type and time are added only when present, so the event carries one to
            // three parameters.
            if (locationType != null) {
                params.add(new Pair("location_type", locationType));
            }
            if (locationTime != null) {
                params.add(new Pair("last_known_location_time_per_app", locationTime));
            }
            Pair[] paramArray = (Pair[]) params.toArray(new Pair[0]);
            AnalyticsLogger.logEvent("getting_location_popup_viewing", Arrays.copyOf(paramArray, paramArray.length));
            // Shows the current time in 12-hour form, such as "03:07 PM", as the last update.
            popupModel.lastUpdateTime.setValue(DateUtils2.formatDate("hh:mm a", new Date().getTime()));
            // Reset so each start of the flow begins at the first stage, even if the model had
            // moved on.
            popupModel.locationStatus = LocationPopupState.GETTING_LOCATION;
            Function0 request = () -> popupModel.requestRelease(release);
            popupModel.statusMessage.setValue(R.string.fragment_release_student_manually_getting_school_location);
            popupModel.loadingState.set(true);
            // After 3 seconds the timer clears loadingState and calls requestRelease with the
            // release read here.
            new DelayedActionTimer(popupModel, request).start();
        }
        // Kept on the fragment so the schools callback can hand the adapter its list.
        SchoolAdapter adapter = schoolAdapter = new SchoolAdapter();
        binding.schoolsList.setAdapter(adapter);
    }

    public final LocationPopupViewModel getViewModel() {
        return (LocationPopupViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(R.style.AppTheme_Dialog_Custom);
        // Each observer is tied to this fragment's lifecycle. Kinds 2, 4, 1 and 5 handle the popup
        // model's close event, schools, zone refresh and release event. Kinds 3 and 0 handle
        // HomeViewModel's retry and location-result events.
        LiveData closeEvents = getViewModel().closeEventView;
        ReleaseFragmentCallback closeCallback = new ReleaseFragmentCallback(this, 2);
        closeEvents.observe(this, new CallbackObserver(0, closeCallback));
        LiveData schools = getViewModel().schools;
        ReleaseFragmentCallback schoolsCallback = new ReleaseFragmentCallback(this, 4);
        schools.observe(this, new CallbackObserver(15, schoolsCallback));
        LiveData zones = getViewModel().dismissalZonesLive;
        ReleaseFragmentCallback zonesCallback = new ReleaseFragmentCallback(this, 1);
        zones.observe(this, new CallbackObserver(15, zonesCallback));
        LiveData releaseEvents = getViewModel().releaseEvent;
        ReleaseFragmentCallback releaseCallback = new ReleaseFragmentCallback(this, 5);
        releaseEvents.observe(this, new CallbackObserver(0, releaseCallback));
        Lazy shared = this.sharedViewModel;
        // Reading sharedViewModel here resolves the activity's HomeViewModel, which needs the
        // fragment to be attached, as it is during onCreate.
        LiveData retryEvents = ((HomeViewModel) shared.getValue()).retryEvent;
        ReleaseFragmentCallback retryCallback = new ReleaseFragmentCallback(this, 3);
        retryEvents.observe(this, new CallbackObserver(0, retryCallback));
        LiveData locationResults = ((HomeViewModel) shared.getValue()).locationResultEvent;
        ReleaseFragmentCallback resultCallback = new ReleaseFragmentCallback(this, 0);
        locationResults.observe(this, new CallbackObserver(0, resultCallback));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the parent; the fragment framework adds the returned root.
        DismissalSheetBaseBinding inflated = DismissalSheetBaseBinding.inflate(inflater, group, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        View root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}
