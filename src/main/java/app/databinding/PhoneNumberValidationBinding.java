/*
 * Binds a phone-number verification screen to a PhoneValidationViewModel. Three observed values
 * drive it: isEnabled, the loadingStateExposed LiveData and isLoading. Each is registered in a
 * local slot, and a change to it sets one dirty bit through onFieldChange. executeBindings takes
 * and clears the dirty bits under the lock, recomputes only the values whose mask is hit, then
 * applies them to views. Clicks on the two buttons reach onClick through listeners carrying ids 1
 * and 2, which fire a view-model event or launch a coroutine in the view model's scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.screens.phonenumber.customheader.CustomHeaderPhoneNumberValidationView;

import app.analytics.AnalyticsLogger;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.phone.verification.PhoneNumberVerificationCoroutine;
import app.phone.verification.PhoneValidationViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PhoneNumberValidationBinding extends AbstractFormBinding implements ClickHandler {

    /**
     * Maps the layout ids of views that have no binding expression to slots 8–11 of the array that
     * mapBindings fills. Slots 0–7 hold the tagged views passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Listener with id 2, set on btnResend, which routes to onClick(2).
     */
    public final DateNavigationClickListener mCallback6;

    /**
     * Listener with id 1, set on btnCancel, which routes to onClick(1).
     */
    public final DateNavigationClickListener mCallback5;

    /**
     * Dirty bits are 1 for isEnabled, 2 for loadingStateExposed, 4 for isLoading and 16 for the
     * initial pass. Bit 8 appears with 16 in every update mask. Reads and writes happen under
     * synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.containerPhoneNumber, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.containerActions, 11);
    }

    public PhoneNumberValidationBinding(View view) {
        // 12 is the size of the slot array: eight tagged views plus the four ids listed above.
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private PhoneNumberValidationBinding(View view, Object[] objArr) {
        super(view, (AppCompatButton) objArr[6], (AppCompatButton) objArr[7], (AppCompatEditText) objArr[3], (ConstraintLayout) objArr[1], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[2]);
        this.mDirtyFlags = -1L;
        Barrier barrier = (Barrier) objArr[10];
        ConstraintLayout containerActions = (ConstraintLayout) objArr[11];
        LinearLayout containerPhoneNumber = (LinearLayout) objArr[9];
        CustomHeaderPhoneNumberValidationView header = (CustomHeaderPhoneNumberValidationView) objArr[8];
        // Clears the layout tags that mapBindings used to find each view.
        this.btnCancel.setTag(null);
        this.btnResend.setTag(null);
        this.editText.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.boxCode.setTag(null);
        this.loadingStateView.setTag(null);
        this.verificationMessage.setTag(null);
        this.text.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the framework can look it
        // up from the view.
        view.setTag(R.id.dataBinding, this);
        this.mCallback6 = new DateNavigationClickListener(2, 0, this);
        this.mCallback5 = new DateNavigationClickListener(1, 0, this);
        // Flag 16 requests the first full binding pass.
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        // Schedules executeBindings to run with the initial-pass bit set.
        requestRebind();
    }

    /**
     * Snapshots and clears the dirty bits in one locked step, so a change that arrives during the
     * pass sets fresh bits and schedules another pass instead of being lost. Each mask joins a
     * value's own bit with 8 and 16: 25 = 16|8|1 for isEnabled, 26 for loadingStateExposed, 28 for
     * isLoading, and 31 for any of them.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // viewModel may be null; every read below then falls back to null, false or 0.
        PhoneValidationViewModel phoneValidationViewModel = this.viewModel;
        int e;
        int e2;
        int i;
        int i2;
        int i3;
        boolean y;
        String str;
        boolean hasError;

        if ((31 & j) != 0) {
            long j2 = j & 25;
            if (j2 != 0) {
                ObservableBoolean isEnabled = phoneValidationViewModel != null ? phoneValidationViewModel.isEnabled : null;
                // Registers isEnabled in slot 0, so its changes arrive as onFieldChange(0, …);
                // repeating this on each pass follows a replaced view model.
                updateRegistration(0, isEnabled);
                boolean y2 = isEnabled != null ? isEnabled.get() : false;
                if (j2 != 0) {
                    if (y2) {
                        j |= 1024;
                    } else {
                        j |= 512;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so boxCode shows only while isEnabled
                // holds true.
                i2 = y2 ? 0 : 8;
            } else {
                i2 = 0;
            }
            long j3 = j & 26;
            if (j3 != 0) {
                MutableLiveData j0Var2 = phoneValidationViewModel != null ? phoneValidationViewModel.loadingStateExposed : null;
                // Registers the LiveData in slot 1, so its changes arrive as onFieldChange(1, …).
                updateLiveDataRegistration(1, j0Var2);
                str = j0Var2 != null ? (String) j0Var2.getValue() : null;
                // hasError is true whenever the LiveData holds a non-null string.
                hasError = str != null;
                if (j3 != 0) {
                    j |= hasError ? 86336L : 43168L;
                }
                // With a non-null value, the input text and the third label both take the error
                // colour, loadingStateView becomes visible (0) and verificationMessage is hidden
                // (8). With null, the colours and both visibilities swap.
                e = hasError ? ViewDataBinding.getColorFromResource(this.inputField, R.color.text_error_phone_validation_code) : ViewDataBinding.getColorFromResource(this.inputField, R.color.text_phone_validation);
                e2 = hasError ? ViewDataBinding.getColorFromResource(this.labelThree, R.color.text_error_phone_validation_code) : ViewDataBinding.getColorFromResource(this.labelThree, R.color.text_phone_validation);
                i3 = hasError ? 0 : 8;
                i = hasError ? 8 : 0;
            } else {
                e = 0;
                i3 = 0;
                e2 = 0;
                str = null;
                hasError = false;
                i = 0;
            }
            if ((28 & j) != 0) {
                ObservableBoolean isLoading = phoneValidationViewModel != null ? phoneValidationViewModel.isLoading : null;
                updateRegistration(2, isLoading);
                // isLoading sits in slot 2; a null view model or observable gives false, which
                // disables btnResend.
                y = isLoading != null ? isLoading.get() : false;
            } else {
                y = false;
            }
        } else {
            str = null;
            y = false;
            i = 0;
            i2 = 0;
            e2 = 0;
            e = 0;
            i3 = 0;
            hasError = false;
        }
        // When the LiveData value is null, the label shows the fixed error string from resources;
        // a non-null value is shown as it is.
        if ((j & 26) != 0) {
            if (!hasError) {
                str = this.loadingStateView.getResources().getString(R.string.fragment_phone_number_validation_number_error);
            }
        } else {
            str = null;
        }
        // Listeners are attached only on the initial pass, because the listener objects never
        // change.
        if ((16 & j) != 0) {
            this.btnCancel.setOnClickListener(this.mCallback5);
            this.btnResend.setOnClickListener(this.mCallback6);
        }
        if ((j & 28) != 0) {
            // btnResend is enabled exactly while isLoading holds true.
            this.btnResend.setEnabled(y);
        }
        if ((j & 26) != 0) {
            this.editText.setTextColor(e);
            TextViewBindingAdapter.setText(this.labelOne, str);
            this.loadingStateView.setVisibility(i3);
            this.verificationMessage.setVisibility(i);
            this.text.setTextColor(e2);
        }
        if ((j & 25) != 0) {
            this.boxCode.setVisibility(i2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Maps the slot that fired to its dirty bit: 0 → 1, 1 → 2, 2 → 4. Only field id 0, meaning the
     * whole observable changed, counts; any other id returns false and schedules no rebind.
     * Returning true lets the framework request a new pass.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            ObservableBoolean observable = (ObservableBoolean) obj;
            return onChangeViewModelValid(i2);
        } else if (i != 1) {
            if (i != 2) {
                return false;
            }
            ObservableBoolean observable2 = (ObservableBoolean) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            LiveData h0Var = (LiveData) obj;
            return onChangeViewModelCode(i2);
        }
    }

    /**
     * Id 1 logs the cancel analytics event and fires continueEvent. Id 2 starts the verification
     * coroutine in viewModelScope, so it is cancelled along with the view model. Both do nothing
     * while viewModel is null.
     */
    @Override
    public final void onClick(int i) {
        if (i == 1) {
            PhoneValidationViewModel phoneValidationViewModel = this.viewModel;
            if (phoneValidationViewModel != null) {
                PhoneValidationViewModel phoneValidationViewModel2 = phoneValidationViewModel;
                AnalyticsLogger.logEvent("phone_number_enter_number_cancel");
                phoneValidationViewModel2.continueEvent.call();
            }
        } else if (i == 2) {
            PhoneValidationViewModel phoneValidationViewModel3 = this.viewModel;
            if (phoneValidationViewModel3 != null) {
                PhoneValidationViewModel phoneValidationViewModel4 = phoneValidationViewModel3;
                BuildersKt.launch(ViewModelKt.getViewModelScope(phoneValidationViewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PhoneNumberVerificationCoroutine(phoneValidationViewModel4).invoke(continuation));
            }
        }
    }

    /**
     * Sets bit 2 for the LiveData in slot 1, but only for field id 0.
     */
    public final boolean onChangeViewModelCode(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Sets bit 1 for isEnabled in slot 0, but only for field id 0.
     */
    public final boolean onChangeViewModelValid(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
