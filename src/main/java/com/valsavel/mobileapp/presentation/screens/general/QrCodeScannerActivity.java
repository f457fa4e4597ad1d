package com.valsavel.mobileapp.presentation.screens.general;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import async.FutureResult;
import app.base.BaseActivity;
import app.databinding.ScannerBinding;
import bindings.ScannerBindingImpl;
import cameracore.CameraRuntime;
import cameraprovider.CameraCache;
import content.ContextHolder;
import coroutines.CoroutineCallback;
import databinding.DataBindingUtil;
import databinding.ViewDataBinding;
import executor.CameraExecutor;
import functions.ProviderFunction;
import futures.ChainedFuture;
import futures.FunctionAdapter;
import futures.FutureTransforms;
import lazy.Lazy;
import lazy.LazyThreadSafetyMode;
import app.events.CallbackObserver;
import preview.PreviewCallback;
import preview.PreviewViewModel;
import runnables.CameraCallback;
import runtime.Intrinsics;
import support.ExecutorSource;
import support.Guards;
import app.analytics.LazyFactory;
import app.viewmodel.ViewModelCreator;

import com.valsavel.mobileapp.R;
import com.google.crypto.tink.internal.t_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scanner screen. Camera work runs on its own single-thread executor, which onCreate creates and
 * onDestroy shuts down.
 */
public final class QrCodeScannerActivity extends BaseActivity {
    public ScannerBinding binding;
    public ExecutorService cameraExecutor;
    public final Lazy viewModel;

    public QrCodeScannerActivity() {
        // With NONE the view model is created on the first getValue() without locking, so it must
        // be read from one thread. The shown reads are all in onCreate.
        viewModel = LazyFactory.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelCreator(this, 2));
    }

    @Override
    public final void onCreate(Bundle bl) {
        super.onCreate(bl);
        t_2.d(this);

        ViewDataBinding v = DataBindingUtil.setContentView(this,
                R.layout.activity_bar_code_scanner);

        Intrinsics.checkNotNullExpressionValue(v, "setContentView(...)");
        binding = (ScannerBinding) v;

        // A single thread runs camera tasks one at a time, in the order they are submitted.
        ExecutorService service = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(service, "newSingleThreadExecutor(...)");
        cameraExecutor = service;

        LiveData events = ((PreviewViewModel) viewModel.getValue()).events;
        PreviewCallback callback0 = new PreviewCallback(this, 1);
        events.observe(this, new CallbackObserver(0, callback0));

        ViewDataBinding viewDataBinding = binding;
        if (viewDataBinding != null) {
            PreviewViewModel value = (PreviewViewModel) viewModel.getValue();
            ScannerBindingImpl bindingImpl = (ScannerBindingImpl) viewDataBinding;
            bindingImpl.viewModel = value;

            // The dirty flag is set under the binding's own lock, before requestRebind, so the
            // rebind picks up the new view model.
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 1L;
            }

            bindingImpl.notifyPropertyChanged(54);
            bindingImpl.requestRebind();

            // With a lifecycle owner set, LiveData used by the layout updates only while this
            // activity is active.
            viewDataBinding.setLifecycleOwner(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The camera provider future is created once and shared through the cache.
        CameraCache cache = CameraCache.INSTANCE;
        Object lock = cache.lock;
        FutureResult future;
        // Checking and creating under the cache lock means concurrent callers share one provider
        // future instead of each building one.
        synchronized (lock) {
            future = cache.future;
            if (future == null) {
                CameraRuntime runtime = new CameraRuntime(this);
                future = Guards.toFuture(new CoroutineCallback(cache, runtime, 5));
                cache.future = future;
            }
        }
        ProviderFunction function = new ProviderFunction(10, this);
        CameraExecutor executor = ExecutorSource.defaultExecutor();
        // The transform runs on the default executor, and the listener is delivered on the main
        // thread.
        ChainedFuture listFuture = FutureTransforms.transform(future, new FunctionAdapter(function), executor);
        listFuture.addListener(
                new CameraCallback(listFuture, this, 24),
                ContextHolder.getMainExecutor(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown() lets queued camera tasks finish but accepts no new ones. If onCreate never
        // set the executor, this throws instead.
        ExecutorService executor = cameraExecutor;
        if (executor != null) {
            executor.shutdown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
