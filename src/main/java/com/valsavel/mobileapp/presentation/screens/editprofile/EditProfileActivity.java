package com.valsavel.mobileapp.presentation.screens.editprofile;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.h0_2;

import app.account.AccountViewModel;
import app.account.EditProfileResponseHandler;
import app.account.PhoneNumberTextWatcher;
import app.analytics.LazyFactory;
import app.base.BaseActivity;
import app.databinding.EditProfileBindingImpl;
import app.databinding.InputFormBinding;
import app.events.CallbackObserver;
import app.viewmodel.ViewModelCreator;

import com.valsavel.mobileapp.R;
import com.google.crypto.tink.internal.t_2;

import core.Checks;

import holders.AlertDialogHolder;
import holders.BaseBinding;

import layouts.AnalyticsParam;
import layouts.LayoutBinding;

public final class EditProfileActivity extends BaseActivity {
    public static final int $stable;
    public InputFormBinding binding;
    public PhoneNumberTextWatcher passwordWatcher;
    /**
     * The view model is created lazily on the first getViewModel call, which first happens in
     * onCreate after super.onCreate.
     */
    public final AlertDialogHolder viewModel$delegate = LazyFactory.create(BaseBinding.NONE, new ViewModelCreator(this, 1));

    static {
        $stable = 0;
    }

    public final AccountViewModel getViewModel() {
        return (AccountViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        t_2.d(this);
        // The later cast requires this layout to produce an EditProfileBindingImpl. Any other
        // binding fails with ClassCastException.
        LayoutBinding contentView = AnalyticsParam.bindContentView(this, R.layout.activity_edit_profile);
        Checks.checkNotNullExpressionValue(contentView, "setContentView(...)");
        InputFormBinding inputFormBinding = (InputFormBinding) contentView;
        this.binding = inputFormBinding;
        // These observers are tied to this activity's lifecycle and are registered before the
        // binding receives the view model.
        h0_2 clearEventLive = getViewModel().clearEventLive;
        clearEventLive.e(this, new CallbackObserver(0, new EditProfileResponseHandler(this, 4)));
        h0_2 changePasswordResult = getViewModel().changePasswordResult;
        changePasswordResult.e(this, new CallbackObserver(4, new EditProfileResponseHandler(this, 0)));
        h0_2 updateDriverResult = getViewModel().updateDriverResult;
        updateDriverResult.e(this, new CallbackObserver(4, new EditProfileResponseHandler(this, 1)));
        h0_2 phoneEventLive = getViewModel().phoneEventLive;
        phoneEventLive.e(this, new CallbackObserver(0, new EditProfileResponseHandler(this, 5)));
        h0_2 errorEventLive = getViewModel().errorEventLive;
        errorEventLive.e(this, new CallbackObserver(0, new EditProfileResponseHandler(this, 2)));
        h0_2 closeEventLive = getViewModel().closeEventLive;
        closeEventLive.e(this, new CallbackObserver(0, new EditProfileResponseHandler(this, 3)));
        // Bind the view model: store it, mark it dirty and request a rebind
        AccountViewModel viewModel = getViewModel();
        EditProfileBindingImpl bindingImpl = (EditProfileBindingImpl) inputFormBinding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x4000L;
        }
        bindingImpl.notifyPropertyChanged(54);
        bindingImpl.requestRebind();
        // Without a lifecycle owner, the binding does not observe live data exposed by the view
        // model.
        inputFormBinding.setLifecycleOwner(this);
        AppCompatEditText appCompatEditText = inputFormBinding.value;
        // The watcher is kept in a field as well as attached to the input.
        appCompatEditText.addTextChangedListener(this.passwordWatcher = new PhoneNumberTextWatcher(appCompatEditText, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AccountViewModel viewModel = getViewModel();
        BaseBundle extras = getIntent().getExtras();
        // The account is reloaded on every resume, not only on creation. "change_password"
        // defaults to false when the intent has no extras or lacks the key.
        viewModel.loadAccount(extras != null ? extras.getBoolean("change_password", false) : false);
    }
}
