/*
 * Binds a phone number information dialog to its view model: two buttons route clicks through
 * onClick, and a check box is kept in two-way sync with the model's precisePermission flag. The
 * constructor collects views with mapBindings, attaches itself to the root, sets the initial bit
 * 0x4 and schedules a pass. Each executeBindings pass takes the dirty bits under the lock,
 * re-registers the flag under slot 0 and pushes its value into the check box; onFieldChange turns
 * a flag change back into bit 0x1. Click listeners and the inverse listener are attached only on
 * the initial pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;

import app.analytics.AnalyticsLogger;
import androidx.databinding.InverseBindingListener;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import kotlin.Pair;
import app.phonenumber.PhoneNumberInfoViewModel;
import session.SessionData;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class PhoneNumberInfoBinding extends ConfirmActionBinding implements ClickHandler {

    // View id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.header, 4);
        VIEW_ID_MAP.put(R.id.containerActions, 5);
        VIEW_ID_MAP.put(R.id.containerDoNotShowAgain, 6);
        VIEW_ID_MAP.put(R.id.tvDoNotAgain, 7);
        VIEW_ID_MAP.put(R.id.tvDoNotAgainInfo, 8);
    }
    /**
     * Inverse listener for the check box: copies the checked state into precisePermission when a
     * view model and flag exist. The resulting flag change comes back through onFieldChange and
     * executeBindings, where the isChecked comparison stops the write from looping.
     */
    public final InverseBindingListener mDispatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            PhoneNumberInfoViewModel viewModel = PhoneNumberInfoBinding.this.actionHandler;
            if (viewModel != null) {
                ObservableBoolean flag = viewModel.precisePermission;
                if (flag != null) {
                    flag.set(checked);
                }
            }
        }
    };

    /**
     * Bit 0x1 is set when the flag changes and 0x4 marks the initial pass; the 0x7 mask in
     * executeBindings also covers 0x2. The -1 start value is replaced in the constructor.
     */
    public long mDirtyFlags = -1;
    public final DateNavigationClickListener mSecondaryClickListener;
    public final DateNavigationClickListener mPrimaryClickListener;

    public PhoneNumberInfoBinding(View root) {
        // Nine slots: the id map fills indexes 4 to 8, and the tagged root, two buttons and check
        // box fill 0 to 3.
        this(root, mapBindings(null, root, 9, null, VIEW_ID_MAP));
    }

    private PhoneNumberInfoBinding(View root, Object[] bindings) {
        super(root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatCheckBox) bindings[3] );

        // Clears the layout tags that mapBindings used to locate these views.
        this.primaryButton.setTag( null);
        this.secondaryButton.setTag( null);
        this.checkBox.setTag( null);
        ((ConstraintLayout) bindings[0]).setTag( null);

        // Lets the data binding library find this binding from the root view.
        root.setTag(R.id.dataBinding, this);

        // The first argument, 2 or 1, matches the source id onClick branches on: 1 for the primary
        // button, 2 for the secondary.
        mSecondaryClickListener = new DateNavigationClickListener(2, 0, this);
        mPrimaryClickListener = new DateNavigationClickListener(1, 0, this);

        synchronized (this) {
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Source 1 closes the dialog and source 2 opens the information; any other id, or a null
        // view model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                PhoneNumberInfoViewModel phoneNumberInfoViewModel = this.actionHandler;
                if (phoneNumberInfoViewModel != null) {
                    AnalyticsLogger.logEvent("phone_number_information_check");
                    phoneNumberInfoViewModel.informationEvent.call();
                }
            }
        } else {
            PhoneNumberInfoViewModel phoneNumberInfoViewModel = this.actionHandler;
            if (phoneNumberInfoViewModel != null) {
                ObservableBoolean observableBoolean = phoneNumberInfoViewModel.precisePermission;
                // Remember the user who opted out of the phone number check
                if (observableBoolean.get()) {
                    String userId = SessionData.accountId;
                    String value = userId == null ? "" : userId;
                    // Stores the session account id, or an empty string when there is none, under
                    // the opt-out key.
                    phoneNumberInfoViewModel.preferences.saveString("do_not_verify_phone_number_user_id", value);
                }
                Pair[] params = new Pair[1];
                // show_again is logged as the text true or false, read from the same flag that
                // decided the save above.
                String showAgain = String.valueOf(observableBoolean.get());
                params[0] = new Pair("show_again", showAgain);
                AnalyticsLogger.logEvent("phone_number_information_close", params);
                phoneNumberInfoViewModel.closeEvent.call();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){
            if((this.mDirtyFlags) != 0){
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        ObservableBoolean observableBoolean;
        boolean z = false;
        PhoneNumberInfoViewModel phoneNumberInfoViewModel;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        phoneNumberInfoViewModel = this.actionHandler;
        // j4 is non-zero when bit 0x1, 0x2 or the initial bit is dirty; only then is the flag
        // re-read and the box updated.
        long j4 = j & 0x7;
        if (j4 != 0) {
            if ( phoneNumberInfoViewModel != null) {
                observableBoolean = phoneNumberInfoViewModel.precisePermission;
            } else {
                observableBoolean = null;
            }
            // Registering under slot 0 replaces any earlier observable, so the current view
            // model's flag is the one reporting to onFieldChange; null clears the slot.
            updateRegistration( 0, observableBoolean);
            if ( observableBoolean != null) {
                z = observableBoolean.get();
            }
        }

        if ((0x4 & j) != 0) {
            primaryButton.setOnClickListener( mPrimaryClickListener);
            secondaryButton.setOnClickListener( mSecondaryClickListener);
            // The first listener argument is null, so only the inverse dispatcher reacts to
            // checked changes.
            CompoundButtonBindingAdapter.setListeners(checkBox, null, mDispatcher);
        }
        if (j4 != 0) {
            // Skips setChecked when the box already matches, so a change the user just made does
            // not fire the dispatcher again.
            if (checkBox.isChecked() != z) {
                checkBox.setChecked(z);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int idx, Object obj, int flag) {
        boolean z = false;
        // Only slot 0, the flag, is registered. Change id 0 sets bit 0x1 and returns true, which
        // makes the library request a rebind; any other id returns false.
        if ( idx != 0) {
            return false;
        }
        if ( flag == 0) {
            synchronized( this) {
                this.mDirtyFlags |= 0x1L;
                z = true;
            }
        }
        return z;
    }
}
