/*
 * One Kotlin one-argument lambda class serves many unrelated callbacks: the integer branch, fixed
 * at construction, chooses what invoke does and how owner and extra are cast. invoke handles some
 * branches inline: remote-config activation, geofence entry, saving a pickup removal list, a
 * student match test and login-link routing. It sends the rest to helpers. Branches 7 to 9 go to
 * bindDialogViews to wire dialog views, and branch 2 goes to runStatement. Branches 0 and 3, and
 * every unlisted value, go to handleFailure, which completes a future, cancels work or unlocks a
 * mutex. A branch built with an owner or extra of the wrong type fails with ClassCastException
 * when called.
 */
package app.presentation;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.VersionInfo;
import app.binding.callback.ClickHandler;
import app.home.HomeViewModel;
import app.home.SaveListCoroutine;
import app.login.MainViewModel;
import app.pickup.DialogClickListener;
import app.pickup.PickupModeFragment;
import app.student.manage.DialogDismissListener;
import app.student.manage.ManageStudentFragment;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.application.data.networking.models.DataToDeepLinkSignIn;
import com.valsavel.mobileapp.domain.model.GrantedDriver;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentEarlyRelease;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;

import java.util.List;
import java.util.concurrent.CancellationException;

import geofence.EnterGeoFenceAction;
import geofence.GeofenceChecker;
import geofence.SchoolGeofenceController;

import core.Checks;

import listeners.DialogActionListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


public final class ValsaVelActionHandler extends Lambda implements Function1 {
    /**
     * Chooses the case in invoke, bindDialogViews and handleFailure, and never changes after
     * construction.
     */
    public final int branch;
    /**
     * Captured values whose meaning depends on branch, for example a Completer and a Deferred for
     * branch 0, or a fragment and a QR bitmap for branch 7.
     */
    public final Object owner;
    public final Object extra;

    public ValsaVelActionHandler(Object owner, Object extra, int branch) {
        // Arity 1 matches the single argument of Function1.
        super(1);
        this.branch = branch;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Reached from invoke for branch 2, with owner expected to be a SharedSQLiteStatement; db must
     * be non-null.
     */
    public final Object runStatement(SupportSQLiteDatabase db) {
        Checks.requireParam(db, "db");
        SharedSQLiteStatement holder = (SharedSQLiteStatement) this.owner;
        holder.getClass();
        db.compileStatement(null);
        holder.getClass();
        throw null;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every branch returns Unit except branch 2, which defers to runStatement, and branch 10,
        // which returns a Boolean.
        Unit unit = Unit.INSTANCE;
        int caseId = this.branch;
        boolean matches = false;
        Object extraArg = this.extra;
        Object ownerArg = this.owner;
        switch (caseId) {
            // arg is the completion cause, null on success; handleFailure turns it into a result,
            // a cancellation or an exception on the Completer.
            case 0:
                handleFailure((Throwable) arg);
                return unit;
            case 2:
                return runStatement((SupportSQLiteDatabase) arg);
            case 3:
                handleFailure((Throwable) arg);
                return unit;
            case 4:
                // Activates the fetched values, then copies the two version strings read from
                // extra into VersionInfo statics and also logs them at error level.
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) ownerArg;
                remoteConfig.activate();
                FirebaseRemoteConfig versionConfig = (FirebaseRemoteConfig) extraArg;
                VersionInfo.minVersion = versionConfig.getString("minVersionAndroid");
                VersionInfo.currentVersion = versionConfig.getString("currentVersionAndroid");
                Log.e("remoteConfig minV", versionConfig.getString("minVersionAndroid"));
                Log.e("remoteConfig currentV", versionConfig.getString("currentVersionAndroid"));
                return unit;
            case 5:
                School school = (School) arg;
                Checks.requireParam(school, "school");
                SchoolGeofenceController controller = (SchoolGeofenceController) ownerArg;
                // The launch is skipped when the controller is already subscribed or a request is
                // pending.
                if (!controller.subscribed && !controller.enterRequestInProgress) {
                    // Set before the launch: the main screen's and the location service's checks may both get here first
                    controller.enterRequestInProgress = true;
                    // The work runs in GlobalScope, so it is not tied to the lifecycle of any
                    // screen.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnterGeoFenceAction(controller, school, (GeofenceChecker) extraArg, null));
                }
                return unit;
            case 6:
                List list = (List) arg;
                Checks.requireParam(list, "studentsToRemovePickup");
                // The save runs in the scope passed as owner, with the HomeViewModel taken from
                // extra.
                BuildersKt.launch((CoroutineScope) ownerArg, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveListCoroutine((HomeViewModel) extraArg, list));
                return unit;
            case 7:
                // Branches 7, 8 and 9 all bind a dialog; bindDialogViews picks the layout by
                // branch, with 9 taking its default case.
                bindDialogViews((Dialog) arg);
                return unit;
            case 8:
                bindDialogViews((Dialog) arg);
                return unit;
            case 9:
                bindDialogViews((Dialog) arg);
                return unit;
            case 10:
                Student student = (Student) arg;
                Checks.requireParam(student, "student");
                // True only when the student's id equals the early release's student id and no
                // status history was captured; e.g. both ids "a" with a non-null history give
                // false.
                if (Checks.areEqual(student.getId(), ((StudentEarlyRelease) ownerArg).getStudentId()) && ((StudentStatusHistory) extraArg) == null) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            case 11:
                String guardianId = (String) arg;
                Checks.requireParam(guardianId, "guardianId");
                MainViewModel mainViewModel = (MainViewModel) ownerArg;
                // A missing token is treated as an empty string.
                String userToken = mainViewModel.sessionPrefs.preferences.getString("user_token", null);
                if (userToken == null) {
                    userToken = "";
                }
                // An empty guardian id, or the same id as extra, only raises the loading event. A
                // new id signs in through the deep link when no token is stored; otherwise the
                // version check decides the route. E.g. guardianId "g1", extra "g2" and an empty
                // token lead to signInWithDeepLink.
                if (!(guardianId.length() > 0) || Checks.areEqual(guardianId, (String) extraArg)) {
                    mainViewModel.isLoading().postEvent(Boolean.TRUE);
                } else if (userToken.length() == 0) {
                    DataToDeepLinkSignIn signIn = new DataToDeepLinkSignIn(guardianId, mainViewModel.getSessionTimer().androidId);
                    mainViewModel.signInWithDeepLink(signIn);
                } else {
                    mainViewModel.checkVersionAndRoute(null);
                }
                return unit;
            default:
                handleFailure((Throwable) arg);
                return unit;
        }
    }

    /**
     * Entry point for dialog callers; it behaves per branch exactly as bindDialogViews does.
     */
    public final void bind(Dialog dialog) {
        bindDialogViews(dialog);
    }

    // The deep-link timer's name for kind 11 (a guardian id from the login link).
    public final void handleLoginLink(String guardianId) {
        // Only branch 11 treats the string as a guardian id; other branches cast it to their own
        // argument type.
        invoke(guardianId);
    }

    /**
     * Reads owner and extra per branch and wires the dialog's views. Views used without a null
     * check must exist in the layout, while optional ones get listeners only if present.
     */
    public final void bindDialogViews(Dialog dialog) {
        String studentName;
        String nullableText = null;
        String text = "";
        int caseId = this.branch;
        Object extraArg = this.extra;
        Object ownerArg = this.owner;
        switch (caseId) {
            case 7:
                Checks.requireParam(dialog, "$this$getDialog");
                AppCompatImageView ivQr = (AppCompatImageView) dialog.findViewById(R.id.ivQr);
                AppCompatImageView ivClose = (AppCompatImageView) dialog.findViewById(R.id.ivClose);
                AppCompatTextView tvStudentName = (AppCompatTextView) dialog.findViewById(R.id.tvStudentName);
                AppCompatTextView tvSchool = (AppCompatTextView) dialog.findViewById(R.id.tvSchoolStudent);
                ConstraintLayout containerBackToStudent = (ConstraintLayout) dialog.findViewById(R.id.containerBackToStudent);
                ManageStudentFragment manageStudentFragment = (ManageStudentFragment) ownerArg;
                int flags = ManageStudentFragment.DEFAULT_FLAGS;
                // Name and school fall back to the empty string when there is no current student
                // or the field is null.
                Student student = (Student) manageStudentFragment.getViewModel().currentStudent.getValue();
                if (student != null) {
                    studentName = student.getName();
                } else {
                    studentName = null;
                }
                if (studentName == null) {
                    studentName = "";
                }
                tvStudentName.setText(studentName);
                Student currentStudent = (Student) manageStudentFragment.getViewModel().currentStudent.getValue();
                if (currentStudent != null) {
                    nullableText = currentStudent.getSchoolName();
                }
                if (nullableText != null) {
                    text = nullableText;
                }
                tvSchool.setText(text);
                // For this branch, extra is the QR bitmap; ivQr, tvStudentName and tvSchoolStudent
                // are used without null checks.
                ivQr.setImageBitmap((Bitmap) extraArg);
                if (containerBackToStudent != null) {
                    // The back-to-student container gets a DialogActionListener in mode 2, and the
                    // close icon gets a ClickHandler in mode 4; both hold the dialog.
                    containerBackToStudent.setOnClickListener(new DialogActionListener(manageStudentFragment, dialog, 2));
                }
                if (ivClose != null) {
                    ivClose.setOnClickListener(new ClickHandler(4, dialog));
                    return;
                }
                return;
            case 8:
                Checks.requireParam(dialog, "$this$getDialog");
                AppCompatButton deleteCancelButton = (AppCompatButton) dialog.findViewById(R.id.btnCancel);
                AppCompatButton acceptButton = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
                AppCompatTextView questionView = (AppCompatTextView) dialog.findViewById(R.id.tvQuestion);
                AppCompatImageView deleteCloseView = (AppCompatImageView) dialog.findViewById(R.id.ivClose);
                ManageStudentFragment manageFragment = (ManageStudentFragment) ownerArg;
                // The format arguments are the driver name, then the student name, each empty when
                // null; e.g. a driver without a name and student "Ana" give ["", "Ana"].
                Object[] formatArgs = new Object[2];
                GrantedDriver grantedDriver = (GrantedDriver) extraArg;
                String name = grantedDriver.getName();
                if (name == null) {
                    name = "";
                }
                formatArgs[0] = name;
                int deleteFlags = ManageStudentFragment.DEFAULT_FLAGS;
                Student selectedStudent = (Student) manageFragment.getViewModel().currentStudent.getValue();
                if (selectedStudent != null) {
                    nullableText = selectedStudent.getName();
                }
                if (nullableText != null) {
                    text = nullableText;
                }
                formatArgs[1] = text;
                String string = manageFragment.requireResources().getString(R.string.student_share_fragment_delete_information, formatArgs);
                // questionView is used without a null check, so the layout must contain
                // tvQuestion.
                questionView.setText(string);
                if (deleteCloseView != null) {
                    // Close and cancel use DialogDismissListener modes 0 and 1; accept passes the
                    // driver to DialogClickListener mode 3.
                    deleteCloseView.setOnClickListener(new DialogDismissListener(dialog, 0));
                }
                if (deleteCancelButton != null) {
                    deleteCancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                }
                if (acceptButton != null) {
                    acceptButton.setOnClickListener(new DialogClickListener(dialog, manageFragment, grantedDriver, 3));
                    return;
                }
                return;
            default:
                Checks.requireParam(dialog, "$this$getDialog");
                AppCompatButton cancelButton = (AppCompatButton) dialog.findViewById(R.id.btnCancel);
                AppCompatButton changeButton = (AppCompatButton) dialog.findViewById(R.id.btnChange);
                AppCompatImageView closeView = (AppCompatImageView) dialog.findViewById(R.id.ivClose);
                if (closeView != null) {
                    // Close, cancel and change each get a DialogClickListener sharing the same
                    // fragment and list, but with modes 0, 1 and 2.
                    closeView.setOnClickListener(new DialogClickListener(dialog, (PickupModeFragment) ownerArg, (List) extraArg, 0));
                }
                if (cancelButton != null) {
                    cancelButton.setOnClickListener(new DialogClickListener(dialog, (PickupModeFragment) ownerArg, (List) extraArg, 1));
                }
                if (changeButton != null) {
                    changeButton.setOnClickListener(new DialogClickListener(dialog, (PickupModeFragment) ownerArg, (List) extraArg, 2));
                    return;
                }
                return;
        }
    }

    /**
     * Called by invoke for branches 0 and 3 and for every branch that invoke does not list; each
     * case reads owner and extra as different types.
     */
    public final void handleFailure(Throwable error) {
        int caseId = this.branch;
        Object extraArg = this.extra;
        Object ownerArg = this.owner;
        switch (caseId) {
            case 0:
                // A null error means the Deferred in extra completed normally, so getCompleted can
                // return its value. A CancellationException cancels the Completer, and any other
                // error fails it.
                if (error != null) {
                    if (error instanceof CancellationException) {
                        Completer completer = (Completer) ownerArg;
                        // attemptedSetting is set before cancelling, whether or not a future is
                        // present.
                        // The references are cleared only when cancel reports success.
                        // Otherwise they are left untouched.
                        completer.setCancelled();
                        return;
                    }
                    ((Completer) ownerArg).setException(error);
                    return;
                }
                ((Completer) ownerArg).set(((Deferred) extraArg).getCompleted());
                return;
            case 3:
                // owner may be null here; the Job in extra is cancelled either way, with no cause
                // given.
                CancellationSignal cancellationSignal = (CancellationSignal) ownerArg;
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
                ((Job) extraArg).cancel((CancellationException) null);
                return;
            default:
                ((Mutex) ownerArg).unlock(extraArg);
                return;
        }
    }
}
