/*
 * Sets up the edit-profile screen: it inflates the layout through data binding, subscribes
 * handlers to the account view model's event and result LiveData streams, puts the view model into
 * the binding and attaches a PhoneNumberTextWatcher to the input field. Each time the screen
 * resumes, onResume asks the view model to load the account and passes along the launching
 * intent's change_password flag. All observers use this activity as their lifecycle owner, so they
 * are tied to this screen's lifecycle.
 */
package com.valsavel.mobileapp.presentation.screens.editprofile;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import app.account.AccountViewModel;
import app.account.EditProfileResponseHandler;
import app.account.PhoneNumberTextWatcher;
import kotlin.LazyKt;
import app.base.BaseActivity;
import app.databinding.EditProfileBindingImpl;
import app.databinding.InputFormBinding;
import app.events.CallbackObserver;
import app.viewmodel.ViewModelCreator;

import com.valsavel.mobileapp.R;
import androidx.activity.EdgeToEdge;

import core.Checks;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class EditProfileActivity extends BaseActivity {
    public static final int $stable;
    public InputFormBinding binding;
    public PhoneNumberTextWatcher phoneNumberTextWatcher;
    /**
     * The view model is created on the first getValue call with no locking (mode NONE), so it must
     * only be accessed from the main thread; the first access is in onCreate, after
     * super.onCreate.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 1));

    static {
        $stable = 0;
    }

    public final AccountViewModel getViewModel() {
        return (AccountViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        Checks.checkNotNullExpressionValue(contentView, "setContentView(...)");
        // The binding generated for this layout must be an InputFormBinding, and further down an
        // EditProfileBindingImpl; any other layout would make these casts throw
        // ClassCastException.
        InputFormBinding inputFormBinding = (InputFormBinding) contentView;
        this.binding = inputFormBinding;
        LiveData clearEventLive = getViewModel().getClearEventLive();
        // Each stream gets its own EditProfileResponseHandler built with a different second
        // argument, so each argument has to stay paired with its LiveData.
        clearEventLive.observe(this, new CallbackObserver(0, new EditProfileResponseHandler(this, 4)));
        LiveData changePasswordResult = getViewModel().getChangePasswordResult();
        changePasswordResult.observe(this, new CallbackObserver(4, new EditProfileResponseHandler(this, 0)));
        LiveData updateDriverResult = getViewModel().getUpdateDriverResult();
        updateDriverResult.observe(this, new CallbackObserver(4, new EditProfileResponseHandler(this, 1)));
        LiveData phoneEventLive = getViewModel().getPhoneEventLive();
        phoneEventLive.observe(this, new CallbackObserver(0, new EditProfileResponseHandler(this, 5)));
        LiveData errorEventLive = getViewModel().getErrorEventLive();
        errorEventLive.observe(this, new CallbackObserver(0, new EditProfileResponseHandler(this, 2)));
        LiveData closeEventLive = getViewModel().getCloseEventLive();
        closeEventLive.observe(this, new CallbackObserver(0, new EditProfileResponseHandler(this, 3)));
        // Bind the view model: store it, mark it dirty and request a rebind
        AccountViewModel viewModel = getViewModel();
        EditProfileBindingImpl bindingImpl = (EditProfileBindingImpl) inputFormBinding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x4000L;
        }
        bindingImpl.notifyPropertyChanged(54);
        bindingImpl.requestRebind();
        // Without a lifecycle owner, LiveData values used in the layout's binding expressions
        // would not update the views.
        inputFormBinding.setLifecycleOwner(this);
        AppCompatEditText appCompatEditText = inputFormBinding.value;
        // The watcher is attached to the value field and also kept in a field, so the activity
        // holds a reference to it for the life of the screen.
        appCompatEditText.addTextChangedListener(this.phoneNumberTextWatcher = new PhoneNumberTextWatcher(appCompatEditText, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AccountViewModel viewModel = getViewModel();
        BaseBundle extras = getIntent().getExtras();
        // This runs on every resume, not only on first creation, so returning to the screen
        // reloads the account; missing extras or a missing key count as false.
        viewModel.loadAccount(extras != null ? extras.getBoolean("change_password", false) : false);
    }
}
