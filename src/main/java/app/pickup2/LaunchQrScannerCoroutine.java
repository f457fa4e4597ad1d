/*
 * Coroutine body that opens QrCodeScannerActivity through the fragment's scanner launcher.
 * LauncherResultHandler kind 0 starts it on the fragment's lifecycle scope once the permission
 * request is granted. The scanner's reply then comes back to LauncherResultHandler kind 1, which
 * is registered on that same launcher.
 */
package app.pickup2;

import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;
import androidx.core.os.BundleKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.ResultKt;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.valsavel.mobileapp.presentation.screens.general.QrCodeScannerActivity;

import java.util.Arrays;

public final class LaunchQrScannerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StudentsFragment fragment;

    public LaunchQrScannerCoroutine(StudentsFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchQrScannerCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Function2 entry point: the first argument is the CoroutineScope and the second the
        // continuation, and the body runs at once with Unit.
        return ((LaunchQrScannerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any UI work happens.
        ResultKt.throwOnFailure(obj);
        StudentsFragment fragment = this.fragment;
        ActivityResultLauncher scannerLauncher = fragment.scannerLauncher;
        Pair[] params = new Pair[0];
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the body runs.
        Context context = fragment.requireContext();
        Pair[] paramsCopy = Arrays.copyOf(params, 0);
        Intent intent = new Intent(context, QrCodeScannerActivity.class);
        if (((paramsCopy.length == 0 ? 1 : 0) ^ 1) != 0) {
            intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(paramsCopy, paramsCopy.length)));
        }
        // The launcher was registered in the fragment constructor, so the scanner's ActivityResult
        // goes to that registered callback.
        scannerLauncher.launch(intent);
        return Unit.INSTANCE;
    }
}
