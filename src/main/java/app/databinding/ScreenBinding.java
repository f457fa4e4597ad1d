/*
 * Binds an email-entry screen to its input view model in both directions. executeBindings shows
 * viewModel.email in the input, enables the submit button from submitButtonEnabled and gives the
 * toolbar the view model's onVisibilityChange listener. A text-change listener writes typed text
 * back into email, and the submit click launches the send work. Dirty bit 0x1 marks a new email
 * value, 0x2 a changed enabled flag, 0x4 is tested by every view-model step, and 0x8 is the first
 * full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomInputView;
import com.valsavel.mobileapp.presentation.widgets.CustomToolbarBlueView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import androidx.databinding.InverseBindingListener;
import app.email.presentation.InputViewModel;
import app.email.presentation.SendEmailSuspendLambda;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ScreenBinding extends ToolbarInputBinding implements ClickHandler  {

    /**
     * Six layout views with no expressions, such as the logo and the guidelines, are found by id
     * into slots 4 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    // The bound views under the names this class uses; the base class holds them under its own names.
    private final CustomToolbarBlueView toolbarView = toolbar;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.guideLineVertical93percent, 5);
        sViewsWithIds.put(R.id.guideLineHorizontal35percent, 6);
        sViewsWithIds.put(R.id.guideLineVertical07percent, 7);
        sViewsWithIds.put(R.id.guideLineHorizontal80percent, 8);
        sViewsWithIds.put(R.id.guideLineHorizontal08percent, 9);
    }
    /**
     * Copies the input's text into viewModel.email, and a null view model or LiveData drops the
     * edit; the new value then sets bit 0x1 through the LiveData registration and is written back
     * into the input on the next pass.
     */
    public final InverseBindingListener mOldListenerTextAndroidTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = CustomInputView.getText(inputView);
            InputViewModel viewModel = ScreenBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData inputText = viewModel.email;
                if (inputText != null) {
                    inputText.setValue(text);
                }
            }
        }
    };
    public final DateNavigationClickListener mCallback1;

    public ScreenBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private ScreenBinding(View root, Object[] bindings) {
        super(root,
            (AppCompatButton) bindings[1],
            (CustomInputView) bindings[2],
            (CustomToolbarBlueView) bindings[3]
            );
        this.submitButton.setTag(null);
        this.inputView.setTag(null);
        this.toolbarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only click id here, so onClick does not switch on it.
        this.mCallback1 = new DateNavigationClickListener(1, 0, this);
            synchronized(this) {
                // Replaces the all-ones field initializer with 0x8, so the first pass passes every
                // mask tested below: 0xf, 0xd, 0xe, 0xc and 0x8.
                this.mDirtyFlags = 0x8L;
            }
        requestRebind();
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InputViewModel viewModel = this.viewModel;
        MutableLiveData viewModelEmail = null;
        InputViewModel viewModelOnVisibilityChange = null;
        ObservableBoolean viewModelFlagSubmitButtonEnabled = null;
        java.lang.String viewModelEmailGetValue = null;
        boolean viewModelFlagSubmitButtonEnabledValue = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd means bit 0x1, 0x4 or 0x8 is set. The registration in slot 0 moves the observer
            // to the current LiveData, or drops it when that is null; LiveData changes reach the
            // binding only once a lifecycle owner is set on it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateLiveDataRegistration(0, viewModelEmail);

                if((viewModelEmail) != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue = (java.lang.String) viewModelEmail.getValue();
                }
            }
            // 0xe means bit 0x2, 0x4 or 0x8 is set; a null ObservableBoolean leaves the flag
            // false, so the submit button is disabled.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitButtonEnabled
                        viewModelFlagSubmitButtonEnabled = viewModel.submitButtonEnabled;
                    }
                    updateRegistration(1, viewModelFlagSubmitButtonEnabled);

                if((viewModelFlagSubmitButtonEnabled) != null) {
                    // read viewModel.submitButtonEnabled.value
                    viewModelFlagSubmitButtonEnabledValue = viewModelFlagSubmitButtonEnabled.get();
                }
            }
            // 0xc skips the pure value bits, so the toolbar listener is set again only on the
            // first pass or when bit 0x4 is set.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onVisibilityChange
                        viewModelOnVisibilityChange = viewModel.onVisibilityChange;
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarView.setCustomToolbarBlueViewListener(viewModelOnVisibilityChange);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both listeners are attached once, on the first pass only.
            this.submitButton.setOnClickListener(this.mCallback1);
            CustomInputView.setOnTextChangedListener(this.inputView, this.mOldListenerTextAndroidTextWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.submitButton.setEnabled(viewModelFlagSubmitButtonEnabledValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            CustomInputView.setText(this.inputView, viewModelEmailGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // viewModel
        InputViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no view model is ignored. The send work runs in viewModelScope with the
        // default start, so it is cancelled when the view model is cleared.
        if (viewModelJavaLangObjectNull) {

            // starts the submit work in the view model's scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEmailSuspendLambda(viewModel));
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged(fieldId);
            case 1 : {
                boolean changed = false;
                // ObservableBoolean reports its changes with field id 0, so only that id sets bit
                // 0x2; other ids return false and schedule nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                            changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }
    /**
     * Handles the email LiveData registered in slot 0, whose observer reports with field id 0; any
     * other id returns false.
     */
    public final boolean onViewModelChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                    }
            }
        }
        return false;
    }
}
