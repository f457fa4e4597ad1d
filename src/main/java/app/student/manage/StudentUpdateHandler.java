/*
 * One one-argument callback for the manage-student fragment; the kind picks its job. Kinds 0 and 1
 * push a list into the share or driver adapter. Kinds 2 to 4 consume one-shot events: saving days
 * through the home view model, opening a share chooser, or showing a QR dialog. Kind 5 toggles a
 * pickup day, and any other kind opens a delete question for a granted driver. invoke is the entry
 * point, and handleResult is reached from it only for kinds 2 to 4. The fragment's binding,
 * adapters, listener and view model are read at call time, so the fragment must have set them by
 * then.
 */
package app.student.manage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.GrantedDriver;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Lambda;

import app.dao.DayStatusRepository;
import app.events.Event;
import app.analytics.AnalyticsLogger;
import androidx.lifecycle.ViewModelKt;
import core.Checks;
import kotlin.Pair;
import kotlin.Unit;
import app.pickup2.StudentsFragment;
import app.presentation.ValsaVelActionHandler;
import app.home2.HomeViewModel;
import app.home2.SetDaysTask;
import app.ui.drivers.DriverListAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.ViewDataBinding;

/**
 * Extends Lambda with arity 1 so it can be passed wherever a Kotlin one-argument function is
 * expected.
 */
public final class StudentUpdateHandler extends Lambda implements Function1 {
    /**
     * Fixed at construction; selects the branch in both invoke and handleResult.
     */
    public final int kind;
    public final ManageStudentFragment fragment;

    public StudentUpdateHandler(ManageStudentFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Handles an Event for kinds 2, 3 and 4; getContentIfNotHandled keeps a repeated observation
     * from acting twice, and a null event or null content returns without doing anything.
     */
    public final void handleResult(Event event) {
        Unit unit;
        StudentsFragment studentsFragment;
        switch (this.kind) {
            case 2:
                ManageStudentFragment manageStudentFragment = this.fragment;
                // The checks run in order, so the content is consumed before the listener is
                // checked; if the listener is null at that moment, this event's save is skipped
                // and will not run later.
                if (event == null || (unit = (Unit) event.getContentIfNotHandled()) == null || (studentsFragment = (StudentsFragment) manageStudentFragment.listener) == null) {
                    return;
                }
                HomeViewModel homeViewModel = (HomeViewModel) studentsFragment.sharedViewModelLazy.getValue();
                // The task runs in the home view model's own scope, so its lifetime follows that
                // view model rather than this fragment.
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SetDaysTask(homeViewModel).run((Continuation) continuation));
                return;
            case 3:
                ManageStudentFragment manageStudentFragment2 = this.fragment;
                if (event == null) {
                    return;
                }
                String str = (String) event.getContentIfNotHandled();
                if (str != null) {
                    // Plain-text ACTION_SEND with the shared string as body; the same resource
                    // string serves as subject and as chooser title.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", manageStudentFragment2.getString(R.string.fragment_manage_student_share_link));
                    intent.putExtra("android.intent.extra.TEXT", str);
                    manageStudentFragment2.startActivity(Intent.createChooser(intent, manageStudentFragment2.getString(R.string.fragment_manage_student_share_link)));
                }
                return;
            default:
                ManageStudentFragment manageStudentFragment3 = this.fragment;
                if (event == null) {
                    return;
                }
                // Kind 4 and any unmatched kind treat the event content as the QR bitmap; a
                // consumed or empty event shows nothing.
                Bitmap bitmap = (Bitmap) event.getContentIfNotHandled();
                if (bitmap == null) {
                    return;
                }
                ViewDataBinding binding = manageStudentFragment3.binding;
                // A missing binding ends in an exception rather than a silent return, since the
                // throw follows the call either way.
                if (binding == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                Context context = binding.getRoot().getContext();
                ValsaVelActionHandler binder = new ValsaVelActionHandler(manageStudentFragment3, bitmap, 7);
                Dialog dialog = new Dialog(context, R.style.AppTheme_Dialog_Custom);
                // The layout is set before bind, so it is in place when the handler receives the
                // dialog.
                dialog.setContentView(R.layout.dialog_qr_code);
                binder.bind(dialog);
                dialog.show();
                return;
        }
    }

    @Override // ch.ClickCallback
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ManageStudentFragment manageStudentFragment = this.fragment;
        switch (i) {
            case 0:
            case 1:
                // Kinds 0 and 1 both receive a list; kind 0 goes to shareAdapter and kind 1 to
                // driverAdapter, and a null list or unset adapter leaves the screen as it is.
                List list = (List) obj;
                switch (i) {
                    case 0:
                        if (list != null) {
                            DriverListAdapter driverListAdapter = manageStudentFragment.shareAdapter;
                            if (driverListAdapter != null)
                                driverListAdapter.setItems(list);
                        }
                        return unit;
                    default:
                        if (list != null) {
                            DriverListAdapter driverListAdapter2 = manageStudentFragment.driverAdapter;
                            if (driverListAdapter2 != null)
                                driverListAdapter2.setItems(list);
                        }
                        return unit;
                }
            case 2:
                handleResult((Event) obj);
                return unit;
            case 3:
                handleResult((Event) obj);
                return unit;
            case 4:
                handleResult((Event) obj);
                return unit;
            case 5:
                // Kind 5: the DayStatus carries the state from before the tap, so a selected value
                // of null or false means the day is being added, and true means it is being
                // removed.
                DayStatus dayStatus = (DayStatus) obj;
                ManageStudentViewModel viewModel = manageStudentFragment.getViewModel();
                String studentId = dayStatus.getStudentId();
                if (studentId == null) {
                    studentId = "";
                }
                DayStatusRepository dayStatusDao = viewModel.pickupDayStore;
                dayStatusDao.getDays(studentId);
                Boolean selected = dayStatus.getSelected();
                // A day that was not selected before is being added
                boolean adding = !(selected != null ? selected.booleanValue() : false);
                if (adding) {
                    String day = dayStatus.getDay();
                    if (day == null) {
                        day = "";
                    }
                    String id = dayStatus.getStudentId();
                    // A null day or student id is logged as an empty string, so each analytics
                    // event carries both keys.
                    AnalyticsLogger.logEvent("pickup_days_added", new Pair("day", day), new Pair("student_id", id == null ? "" : id));
                } else {
                    String day = dayStatus.getDay();
                    if (day == null) {
                        day = "";
                    }
                    String id = dayStatus.getStudentId();
                    AnalyticsLogger.logEvent("pickup_days_removed", new Pair("day", day), new Pair("student_id", id == null ? "" : id));
                }
                String updatedStudentId = dayStatus.getStudentId();
                if (updatedStudentId == null) {
                    updatedStudentId = "";
                }
                String updatedDay = dayStatus.getDay();
                // The repository is written first and then re-read, so pickupDays shows the stored
                // state; tapping an unselected day calls updateDay(id, day, true) and then posts
                // the reloaded list.
                dayStatusDao.updateDay(updatedStudentId, updatedDay != null ? updatedDay : "", adding);
                String daysStudentId = dayStatus.getStudentId();
                ArrayList days = dayStatusDao.getDays(daysStudentId != null ? daysStudentId : "");
                viewModel.pickupDays.setValue(days);
                // Fires once per toggle, after the new list has been set.
                viewModel.navigateEvent.trigger();
                return unit;
            default:
                // Any other kind receives a GrantedDriver; this branch only shows the question
                // dialog and removes nothing itself.
                GrantedDriver grantedDriver = (GrantedDriver) obj;
                ViewDataBinding viewDataBinding = manageStudentFragment.binding;
                if (viewDataBinding != null) {
                    Context context = viewDataBinding.getRoot().getContext();
                    ValsaVelActionHandler binder = new ValsaVelActionHandler(manageStudentFragment, grantedDriver, 8);
                    Dialog dialog = new Dialog(context, R.style.AppTheme_Dialog_Custom);
                    dialog.setContentView(R.layout.dialog_question_delete_student);
                    binder.bind(dialog);
                    dialog.show();
                    return unit;
                }
                // Reached only when binding is null.
                Checks.throwUninitializedProperty("binding");
                throw null;
        }
    }
}
