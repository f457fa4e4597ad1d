/*
 * Shows the password-recovery screen. onCreate inflates the layout through data binding, fetches
 * the lazily built InputViewModel, and subscribes a ResultHandler to each of its result and error
 * LiveData. It then hands the view model to the binding. Companion.start launches the screen from
 * any Context.
 */
package com.valsavel.mobileapp.presentation.screens.recoverpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.valsavel.mobileapp.R;

import app.databinding.ToolbarInputBinding;
import app.databinding.ScreenBinding;

import app.events.CallbackObserver;

import core.Checks;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.email.presentation.InputViewModel;
import recovery.ResultHandler;

import app.viewmodel.ViewModelCreator;

public final class RecoverPasswordActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Built by the ViewModelCreator on the first getValue call. Mode NONE means no locking, so it
     * should be read from one thread only, as every read in onCreate is.
     */
    public final Lazy viewModel;
    public ToolbarInputBinding binding;

    public RecoverPasswordActivity() {
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, 7));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_recover_password);
        Checks.checkNotNullExpressionValue(dataBinding, "setContentView(...)");
        ToolbarInputBinding recoverBinding = binding = (ToolbarInputBinding) dataBinding;
        LiveData resultLiveData = ((InputViewModel) viewModel.getValue()).resultLiveData;
        ResultHandler resultHandler = new ResultHandler(this, 0);
        // With this activity as lifecycle owner, results are delivered only while it is started,
        // and the observer is dropped when the activity is destroyed.
        resultLiveData.observe(this, new CallbackObserver(0, resultHandler));
        LiveData errorLiveData = ((InputViewModel) viewModel.getValue()).errorLiveData;
        ResultHandler errorHandler = new ResultHandler(this, 1);
        errorLiveData.observe(this, new CallbackObserver(14, errorHandler));
        InputViewModel inputViewModel = (InputViewModel) viewModel.getValue();
        ScreenBinding bindingImpl = (ScreenBinding) recoverBinding;
        bindingImpl.viewModel = inputViewModel;
        // The dirty bit is set under the binding's own lock, then the property change is announced
        // and a rebind requested. Together these make the layout expressions re-read the view
        // model assigned just above; the rebind uses the dirty bits to decide what to re-evaluate.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(54);
        bindingImpl.requestRebind();
    }

    public static final class Companion {
        public final void start(Context context) {
            context.startActivity(new Intent(context, RecoverPasswordActivity.class));
        }
    }
}
