package com.valsavel.mobileapp.presentation.screens.recoverpassword;

import android.os.Bundle;

import androidx.lifecycle.h0_2;

import app.base.BaseActivity;

import com.valsavel.mobileapp.R;

import companion.ActivityCompanion;

import app.databinding.ToolbarInputBinding;
import databinding.ToolbarInputBindingImpl;

import app.events.CallbackObserver;

import core.a_2;

import qg.d_2;
import qg.e_2;

import app.email.presentation.InputViewModel;
import recovery.ResultHandler;

import app.analytics.LazyFactory;

import app.viewmodel.ViewModelCreator;

import y1.f_2;
import y1.p_2;

public final class RecoverPasswordActivity extends BaseActivity {
    /**
     * viewModel is built lazily from ViewModelCreator, so nothing is created until onCreate first
     * reads viewModel.getValue().
     */
    public static final ActivityCompanion Companion = new ActivityCompanion(27, 0);
    public final d_2 viewModel;
    public ToolbarInputBinding binding;

    public RecoverPasswordActivity() {
        viewModel = LazyFactory.create(e_2.NONE, new ViewModelCreator(this, 7));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        p_2 dataBinding = f_2.c(this, R.layout.activity_recover_password);
        a_2.i(dataBinding, "setContentView(...)");
        // The same binding object is kept in the binding field and used below as
        // ToolbarInputBindingImpl.
        ToolbarInputBinding recoverBinding = binding = (ToolbarInputBinding) dataBinding;
        h0_2 resultLiveData = ((InputViewModel) viewModel.getValue()).resultLiveData;
        ResultHandler resultHandler = new ResultHandler(this, 0);
        // Both observers use this activity as lifecycle owner, so they are removed when it is
        // destroyed.
        resultLiveData.e(this, new CallbackObserver(0, resultHandler));
        h0_2 errorLiveData = ((InputViewModel) viewModel.getValue()).errorLiveData;
        ResultHandler errorHandler = new ResultHandler(this, 1);
        errorLiveData.e(this, new CallbackObserver(14, errorHandler));
        InputViewModel inputViewModel = (InputViewModel) viewModel.getValue();
        ToolbarInputBindingImpl bindingImpl = (ToolbarInputBindingImpl) recoverBinding;
        // viewModel is assigned before the dirty bit is set and n() runs, so that pass sees the
        // new value.
        bindingImpl.viewModel = inputViewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.b(54);
        bindingImpl.n();
    }
}
