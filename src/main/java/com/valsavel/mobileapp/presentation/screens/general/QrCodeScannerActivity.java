/*
 * Scans QR codes with the back camera and returns the first decoded text to the caller as a
 * RESULT_OK intent extra named "barcode_scanner_result". onCreate inflates the layout, creates a
 * single-thread executor, attaches the PreviewViewModel to the binding and closes the screen on
 * any view-model event. onResume obtains the CameraX provider and, on the main thread, binds an
 * ImageAnalysis use case. Each frame is decoded on the executor thread and the result is handed to
 * onScanned on the UI thread, so noCodeShown is only touched there. The executor created in
 * onCreate is shut down in onDestroy.
 */
package com.valsavel.mobileapp.presentation.screens.general;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import androidx.activity.EdgeToEdge;
import app.base.BaseActivity;
import app.databinding.ScannerBinding;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import com.google.zxing.qrcode.QRCodeReader;
import kotlin.LazyKt;
import app.preview.PreviewViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.events.CallbackObserver;
import app.viewmodel.ViewModelCreator;

import com.valsavel.mobileapp.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class QrCodeScannerActivity extends BaseActivity {
    public ScannerBinding binding;
    public ExecutorService cameraExecutor;
    public final Lazy viewModel;
    /**
     * Set on the first frame that holds no code, so the "no code" toast shows at most once per
     * activity instance; nothing resets it.
     */
    private boolean noCodeShown;

    public QrCodeScannerActivity() {
        // The view model is created on the first getValue call; NONE mode skips locking, and every
        // getValue in this class runs in onCreate on the main thread.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ViewModelCreator(this, 2));
    }

    @Override
    public final void onCreate(Bundle bl) {
        super.onCreate(bl);
        EdgeToEdge.enable(this);

        ViewDataBinding v = DataBindingUtil.setContentView(this,
                R.layout.activity_bar_code_scanner);

        Intrinsics.checkNotNullExpressionValue(v, "setContentView(...)");
        binding = (ScannerBinding) v;

        // One worker thread means frames are analyzed one at a time, in order, off the main
        // thread; it must exist before onResume, because bindCamera hands it to setAnalyzer.
        ExecutorService service = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(service, "newSingleThreadExecutor(...)");
        cameraExecutor = service;

        LiveData events = ((PreviewViewModel) viewModel.getValue()).events;
        // Any event closes the scanner.
        Function1 callback0 = event -> {
            finish();
            return Unit.INSTANCE;
        };
        events.observe(this, new CallbackObserver(0, callback0));

        ViewDataBinding viewDataBinding = binding;
        if (viewDataBinding != null) {
            PreviewViewModel value = (PreviewViewModel) viewModel.getValue();
            ScannerBinding bindingImpl = (ScannerBinding) viewDataBinding;
            // Assigning the field alone does not refresh the layout; marking it dirty, notifying
            // the change and requesting a rebind makes the binding expressions read the new view
            // model.
            bindingImpl.viewModel = value;

            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 1L;
            }

            bindingImpl.notifyPropertyChanged(54);
            bindingImpl.requestRebind();

            // Needed so LiveData used by the layout expressions updates the views while this
            // activity is active.
            viewDataBinding.setLifecycleOwner(this);
        } else {
            // binding was assigned a few lines above, so this branch is not reached in this flow.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The listener is delivered on the main thread.
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                // The listener runs only after the future completes, so get() does not block; any
                // failure in getting or binding the camera becomes a short error toast instead of
                // a crash.
                bindCamera(future.get());
            } catch (Exception e) {
                Toast.makeText(this, R.string.general_error, Toast.LENGTH_SHORT).show();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /** Hands each camera frame to the QR reader on the camera thread. */
    private void bindCamera(ProcessCameraProvider provider) {
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        analysis.setAnalyzer(cameraExecutor, image -> {
            // The frame is converted before close() because closing releases its buffer, and
            // closing lets CameraX deliver the next frame; onScanned is posted to the UI thread
            // because it shows toasts and finishes the activity.
            String code = decode(image.toBitmap());
            image.close();
            runOnUiThread(() -> onScanned(code));
        });
        // onResume runs on every return to the foreground, and each call builds a new
        // ImageAnalysis, so earlier use cases are unbound before the new one is bound.
        provider.unbindAll();
        provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, analysis);
    }

    /** The first code read is the screen's result; a frame without one says so once and scanning goes on. */
    private void onScanned(String code) {
        if (code == null) {
            if (!noCodeShown) {
                noCodeShown = true;
                Toast.makeText(this, R.string.qr_code_scanner_no_code, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The result must be set before finish() so the caller receives it.
        setResult(RESULT_OK, new Intent().putExtra("barcode_scanner_result", code));
        finish();
    }

    /** The text of the QR code in the picture, or null when it holds none. */
    public static String decode(Bitmap picture) {
        // One ARGB int per pixel, read with a row stride equal to the width; a 640x480 frame gives
        // 307,200 ints.
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels);
        try {
            // HybridBinarizer turns luminance into black and white; any ReaderException, such as
            // no code found or a checksum failure, yields null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExecutorService executor = cameraExecutor;
        if (executor != null) {
            // shutdown() lets a frame already being analyzed finish but accepts no new tasks.
            executor.shutdown();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }
    }

    public static final int DEFAULT_FLAG = 0;
}
