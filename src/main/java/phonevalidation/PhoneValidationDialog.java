/*
 * Runs the phone-number validation flow inside a dialog whose body is a single fragment container.
 * onCreate subscribes ResultObserver callbacks to four view-model event streams, and onCreateView
 * inflates the binding that holds the container. onViewCreated then reads the launch arguments and
 * fires the first event. Each later event either swaps a child fragment into the container through
 * replaceFragment or dismisses the dialog, and dismissal clears the app-wide dialogShowing flag.
 * replaceFragment needs the binding, so no event may be handled before onCreateView has run.
 */
package phonevalidation;

import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import app.base.BaseFragment;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.ValsaVelApp;

import app.databinding.FrameBaseBinding;

import androidx.databinding.DataBindingUtil;

import app.events.CallbackObserver;
import app.phonenumber.viewmodel.EnterCodeListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

import app.phone.verification.PhoneValidationHost;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

public final class PhoneValidationDialog extends DialogFragment implements PhoneValidationHost, EnterCodeListener {
    public static final int REQUEST_CODE;
    /**
     * Null until onCreateView assigns it.
     */
    public FrameBaseBinding binding;
    public final Lazy viewModelLazy;
    public Function0 currentStep;

    static {
        REQUEST_CODE = 0;
    }

    public PhoneValidationDialog() {
        // The view model is resolved through Koin on the first getViewModel call and is scoped to
        // this fragment's ViewModelStore. NONE means the lazy does no locking, so it must only be
        // reached from one thread.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(PhoneValidationViewModel.class), getViewModelStore(), null, getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this), null));
        // Defaults to the no-op SECOND step; create overwrites it with the caller's onFinish.
        this.currentStep = PhoneFlowStep.SECOND;
    }

    /**
     * Puts the given fragment into the binding's container using the child fragment manager.
     * commit only schedules the transaction, so the new fragment appears on a later main-loop
     * pass, not before this method returns.
     */
    public static final void replaceFragment(PhoneValidationDialog phoneValidationDialog, BaseFragment baseFragment) {
        FragmentManager fragmentManager = phoneValidationDialog.getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FrameBaseBinding frameBaseBinding = phoneValidationDialog.binding;
        // Reached if an event is handled before onCreateView has set the binding.
        if (frameBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int i = frameBaseBinding.frameContainer.getId();
        // A container without a view id cannot host a fragment, so it is rejected before the
        // transaction is built.
        if (i == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // Operation 2 replaces whatever fragment is in the container
        fragmentTransaction.replace(i, baseFragment);
        fragmentTransaction.commit();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        String phoneNumber;
        Intrinsics.checkNotNullParameter(view, "view");
        // Missing arguments count as no number and not from edit profile, so the flow starts at
        // its first step with source home.
        BaseBundle baseBundle2 = getArguments();
        if (baseBundle2 != null) {
            phoneNumber = baseBundle2.getString("phoneNumberToValidate");
        } else {
            phoneNumber = null;
        }
        BaseBundle baseBundle3 = getArguments();
        boolean fromEditProfile = baseBundle3 != null ? baseBundle3.getBoolean("fromEditProfile") : false;
        PhoneValidationViewModel phoneValidationViewModel = this.getViewModel();
        // The source is stored on the view model so that ResultObserver can pass it as fromParam
        // to whichever screen opens next.
        phoneValidationViewModel.source = fromEditProfile ? "edit_profile" : "home";
        // For example, a dialog created with a non-empty number and fromEditProfile true posts
        // that number, and the observer opens PhoneNumberEntryFragment prefilled with source
        // edit_profile. A null or empty number triggers homeNavigation instead, which opens
        // NextStepFragment.
        if (phoneNumber != null && phoneNumber.length() != 0) {
            phoneValidationViewModel.phoneNumberEntered.postEvent(phoneNumber);
        } else {
            phoneValidationViewModel.homeNavigation.trigger();
        }
    }

    /**
     * A dialog for the number (null or empty starts at the first step), opened from edit profile
     * or not; onFinish runs when the validation ends.
     */
    public static PhoneValidationDialog create(String phoneNumber, boolean fromEditProfile, Function0 onFinish) {
        PhoneValidationDialog dialog = new PhoneValidationDialog();
        Bundle arguments = new Bundle();
        arguments.putString("phoneNumberToValidate", phoneNumber);
        arguments.putBoolean("fromEditProfile", fromEditProfile);
        dialog.setArguments(arguments);
        dialog.currentStep = onFinish;
        return dialog;
    }

    /**
     * The first call triggers the lazy resolution; every later call returns the same instance.
     */
    public final PhoneValidationViewModel getViewModel() {
        return (PhoneValidationViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        // Reset on every dismissal, whatever step the flow had reached.
        ValsaVelApp.dialogShowing = false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is built, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomPhoneNumberDialogStyle);
        // Observers are bound to the fragment's own lifecycle, not the view's, and are registered
        // before onViewCreated posts the first event. The mode number picks the ResultObserver
        // action: 2 sends home navigation to NextStepFragment, 1 sends an entered number to
        // PhoneNumberEntryFragment, 0 sends an edit-profile flow to EnterCodeFragment, and 3 turns
        // requests into a dismissal.
        LiveData homeNavigationView = this.getViewModel().homeNavigationView;
        ResultObserver resultObserver = new ResultObserver(this, 2);
        homeNavigationView.observe(this, new CallbackObserver(0, resultObserver));
        LiveData phoneNumberEnteredView = this.getViewModel().phoneNumberEnteredView;
        ResultObserver resultObserver1 = new ResultObserver(this, 1);
        phoneNumberEnteredView.observe(this, new CallbackObserver(0, resultObserver1));
        LiveData editProfileNavigationView = this.getViewModel().editProfileNavigationView;
        ResultObserver resultObserver2 = new ResultObserver(this, 0);
        editProfileNavigationView.observe(this, new CallbackObserver(0, resultObserver2));
        LiveData phoneNumberRequestsView = this.getViewModel().phoneNumberRequestsView;
        ResultObserver resultObserver3 = new ResultObserver(this, 3);
        phoneNumberRequestsView.observe(this, new CallbackObserver(0, resultObserver3));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToParent is false because the fragment system adds the returned root to the dialog
        // itself.
        FrameBaseBinding frameBaseBinding = (FrameBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_container_phone_validation, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(frameBaseBinding, "inflate(...)");
        this.binding = frameBaseBinding;
        View view = frameBaseBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }
}
