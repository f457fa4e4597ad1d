/*
 * Handles the two activity results that StudentsFragment registers: a permission answer and the QR
 * scanner's reply. A granted permission starts LaunchQrScannerCoroutine on the fragment's
 * lifecycle scope, and that coroutine opens the scanner. When the scanner replies, a scanned URI
 * whose host matches a fixed host has its "s" parameter decrypted. The "type" parameter then
 * decides the next step: a registration event is posted on PickupDaysViewModel, or
 * AddStudentCoroutine is started in the view model scope. Any other outcome returns without doing
 * anything.
 */
package app.pickup2;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import core.Checks;
import kotlin.collections.CollectionsKt;
import app.crypto.CipherHelper;
import app.events.EventLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.List;

public final class LauncherResultHandler implements ActivityResultCallback {
    // 0: permission result, otherwise the QR scanner result
    public final int kind;
    public final StudentsFragment fragment;

    public LauncherResultHandler(int kind, StudentsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A throwable from either branch, checked ones included, leaves unchanged through rethrow.
        try {
            switch (this.kind) {
                case 0:
                    Boolean bool = (Boolean) obj;
                    StudentsFragment studentsFragment = this.fragment;
                    int stable = StudentsFragment.$stable;
                    Checks.checkNotNullParameter(studentsFragment, "this$0");
                    Checks.checkNotNull(bool);
                    // A denied permission does nothing: there is no message and no retry.
                    if (bool.booleanValue()) {
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(studentsFragment);
                        LaunchQrScannerCoroutine coroutine = new LaunchQrScannerCoroutine(studentsFragment, null);
                        // Using the lifecycle scope ties the scanner start to the fragment, so it
                        // is cancelled if the fragment is destroyed first.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                        return;
                    }
                    return;
                default:
                    ActivityResult result = (ActivityResult) obj;
                    StudentsFragment hostFragment = this.fragment;
                    int stableFlags = StudentsFragment.$stable;
                    Checks.checkNotNullParameter(hostFragment, "this$0");
                    // -1 is Activity.RESULT_OK. A cancelled scan, missing data, a missing
                    // "barcode_scanner_result" extra or an unparsable string each ends at one of
                    // the plain returns below.
                    if (result.getResultCode() == -1) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            String stringExtra = intent.getStringExtra("barcode_scanner_result");
                            if (stringExtra != null) {
                                Uri parse = Uri.parse(stringExtra);
                                if (parse != null) {
                                    PickupDaysViewModel viewModel = hostFragment.getViewModel();
                                    viewModel.getClass();
                                    // Only the hosts are compared, not the scheme or path. A
                                    // scanned URI with any other host is ignored.
                                    String host = Uri.parse("https://link.studentpickup.example/").getHost();
                                    if (Checks.areEqual(parse.getHost(), host)) {
                                        List<String> queryParameters = parse.getQueryParameters("s");
                                        Checks.checkNotNullExpressionValue(queryParameters, "getQueryParameters(...)");
                                        // Only the first value of a repeated "s" parameter is
                                        // used. If there is no "s" value, nothing happens.
                                        String str = (String) CollectionsKt.firstOrNull(queryParameters);
                                        if (str != null) {
                                            // The "s" parameter is decrypted; the first 16 characters are dropped
                                            byte[] bytes = new CipherHelper(16).decrypt(str, CipherHelper.getKey(), 2, CipherHelper.getInitVector());
                                            // new String(bytes) uses the platform default charset.
                                            // A decrypted text shorter than 16 characters makes
                                            // substring throw StringIndexOutOfBoundsException, and
                                            // that exception leaves the callback.
                                            String substring = new String(bytes).substring(16);
                                            List<String> queryParameters2 = parse.getQueryParameters("type");
                                            Checks.checkNotNullExpressionValue(queryParameters2, "getQueryParameters(...)");
                                            // For example, type=registration posts the decrypted
                                            // text as an event. A missing type or any other type
                                            // goes on to add a student instead.
                                            if (Checks.areEqual((String) CollectionsKt.firstOrNull(queryParameters2), "registration")) {
                                                EventLiveData registrationEvent = viewModel.registrationEvent;
                                                Checks.checkNotNull(substring);
                                                registrationEvent.postEvent(substring);
                                                return;
                                            }
                                            Checks.checkNotNull(substring);
                                            // AddStudentCoroutine gets both the decrypted value
                                            // and the raw "s" text. It runs in the view model
                                            // scope, so it outlives this callback but is cancelled
                                            // with the view model.
                                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddStudentCoroutine(viewModel, substring, str, null));
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
