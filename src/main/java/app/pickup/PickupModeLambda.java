/*
 * Implements every single-argument callback the pickup screen registers, with the kind fixed at
 * construction deciding the behavior. Event kinds 0, 1, 4 and 5 go to handleResult, which reloads
 * data, opens the pickup-mode or edit-schedule dialog, or starts NotificationsActivity. List kinds
 * 2 and 6 go to updateList, which fills one adapter and then sets the header's empty message from
 * both. Kind 3 moves the bottom sheet, kind 7 copies the pending-update count into the view model,
 * and kind 8 launches a coroutine that removes a student's pickup mode. All kinds act on the
 * shared fragment's binding, adapters and view model.
 */
package app.pickup;

import android.content.Context;
import android.os.Bundle;

import app.valsavel.dismissal.DismissalListAdapter;
import app.events.Event;
import launchers.ActivityStarter;
import app.queuemode.EditScheduleQueueModeFragment;

import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.screens.notifications.NotificationsActivity;
import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior;
import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;
import com.valsavel.mobileapp.R;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import core.Checks;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PickupModeLambda extends Lambda implements Function1 {
    // Selects which of the fragment's callbacks this instance performs.
    public final int kind;
    public final ChangePickupFragment fragment;

    public PickupModeLambda(ChangePickupFragment changePickupFragment, int i10) {
        super(1);
        this.kind = i10;
        this.fragment = changePickupFragment;
    }

    /**
     * For kinds 1, 4 and 5, a null event or a null from getContentIfNotHandled means nothing is
     * done.
     */
    public final void handleResult(Event event) {
        Object objContentIfNotHandled;
        Object objContentIfNotHandled2;
        switch (this.kind) {
            case 0:
                // This handles the forever-observed reload event. It reloads only while the view
                // exists and the fragment is resumed; otherwise the event is dropped, and the
                // reload in onResume covers the next return.
                if (this.fragment.binding != null && this.fragment.isResumed()) {
                    this.fragment.getViewModel().loadData();
                }
                break;
            case 1:
                if (event != null && (objContentIfNotHandled2 = event.getContentIfNotHandled()) != null) {
                    ChangePickupFragment changePickupFragment = this.fragment;
                    Unit unit = (Unit) objContentIfNotHandled2;
                    // Skips opening when a dialog with this tag is already attached.
                    if (changePickupFragment.getChildFragmentManager().findFragmentByTag("AddOrEditPickupModeFragment") == null) {
                        int i10 = PickupModeFragment.INITIAL_VALUE;
                        // Snapshots the current early-release list and the entries from
                        // getModeStudents(null) into the dialog's arguments. A null from either
                        // becomes an empty list, so the dialog always receives two lists.
                        List list = (List) changePickupFragment.getViewModel().earlyReleasesState.getValue();
                        List list2 = CollectionsKt.emptyList();
                        if (list == null) {
                            list = list2;
                        }
                        List modeStudents = changePickupFragment.getViewModel().getModeStudents(null);
                        if (modeStudents == null) {
                            modeStudents = list2;
                        }
                        PickupModeFragment pickupModeFragment = new PickupModeFragment();
                        Bundle bundle = new Bundle();
                        // Copied into ArrayList because putParcelableArrayList accepts only that
                        // type.
                        bundle.putParcelableArrayList("earlyReleases", new ArrayList<>(list));
                        bundle.putParcelableArrayList("scheduleQueueModeStudentList", new ArrayList<>(modeStudents));
                        pickupModeFragment.setArguments(bundle);
                        pickupModeFragment.show(changePickupFragment.getChildFragmentManager(), "AddOrEditPickupModeFragment");
                    }
                }
                break;
            case 4:
                if (event != null && (objContentIfNotHandled = event.getContentIfNotHandled()) != null) {
                    ChangePickupFragment changePickupFragment2 = this.fragment;
                    ScheduleQueueModeStudent scheduleQueueModeStudent = (ScheduleQueueModeStudent) objContentIfNotHandled;
                    // Skips opening when an edit dialog with this tag is already attached.
                    if (changePickupFragment2.getChildFragmentManager().findFragmentByTag("EditScheduleQueueModeFragment") == null) {
                        EditScheduleQueueModeFragment editScheduleQueueModeFragment = new EditScheduleQueueModeFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("scheduleQueueModeStudent", scheduleQueueModeStudent);
                        editScheduleQueueModeFragment.setArguments(bundle2);
                        editScheduleQueueModeFragment.show(changePickupFragment2.getChildFragmentManager(), "EditScheduleQueueModeFragment");
                    }
                }
                break;
            // Reached by kind 5, the sync stream. Any non-null content starts
            // NotificationsActivity using the binding root's context.
            default:
                if (event != null) {
                    Object objContentIfNotHandled3 = event.getContentIfNotHandled();
                    Unit unit2 = (Unit) objContentIfNotHandled3;
                    if (objContentIfNotHandled3 != null) {
                        ActivityStarter companion = NotificationsActivity.COMPANION;
                        // The binding must already be set, or this throws.
                        ViewDataBinding viewDataBinding = this.fragment.binding;
                        if (viewDataBinding == null) {
                            Checks.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Context context = viewDataBinding.getRoot().getContext();
                        Checks.checkNotNullExpressionValue(context, "getContext(...)");
                        companion.start(context);
                    }
                }
                break;
        }
    }

    /**
     * Kind 2 hands the list to the early-release adapter. Every other kind, in practice 6,
     * replaces the queue-mode adapter's items in place and redraws all rows. A null list changes
     * no items but still recomputes the header, which reads both adapters and the binding, so this
     * must run after bindViews.
     */
    public final void updateList(List list) {
        int i10 = this.kind;
        ChangePickupFragment changePickupFragment = this.fragment;
        switch (i10) {
            case 2:
                if (list != null) {
                    DismissalListAdapter dismissalListAdapter = changePickupFragment.earlyReleaseAdapter;
                    if (dismissalListAdapter != null) {
                        dismissalListAdapter.setItems(list);
                    } else {
                        Checks.throwUninitializedPropertyAccessException("earlyReleaseAdapter");
                        throw null;
                    }
                }
                break;
            default:
                if (list != null) {
                    QueueModeAdapter queueModeAdapter = changePickupFragment.queueModeAdapter;
                    if (queueModeAdapter == null) {
                        Checks.throwUninitializedPropertyAccessException("queueModeAdapter");
                        throw null;
                    }
                    ArrayList arrayList = queueModeAdapter.items;
                    // Clearing first makes the adapter hold exactly the new list; without it, a
                    // second delivery would append duplicate rows.
                    arrayList.clear();
                    arrayList.addAll(list);
                    queueModeAdapter.notifyDataSetChanged();
                }
                break;
        }
        // The header's "no pickup changes" message stands only while both lists are empty.
        boolean empty = changePickupFragment.earlyReleaseAdapter.getItemCount() == 0 && changePickupFragment.queueModeAdapter.getItemCount() == 0;
        // Example: 0 early releases and 2 queue modes give null, which clears the message, while 0
        // and 0 show it.
        CustomHeaderView.setDescription(changePickupFragment.binding.headerView,
                empty ? changePickupFragment.getString(R.string.fragment_change_pickup_description_empty_view) : null);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each kind was registered on one stream, so the cast of obj matches that stream's value
        // type. A mismatched kind would fail with ClassCastException.
        int i10 = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i10) {
            case 0:
                handleResult((Event) obj);
                return unit;
            case 1:
                handleResult((Event) obj);
                return unit;
            case 2:
                updateList((List) obj);
                return unit;
            case 3:
                Boolean bool = (Boolean) obj;
                CustomBottomSheetBehavior customBottomSheetBehavior = this.fragment.bottomSheetBehavior;
                if (customBottomSheetBehavior != null) {
                    // A null or true canSubmit moves the sheet to state 5, and only false gives
                    // state 4. Example: canSubmit false sets state 4.
                    customBottomSheetBehavior.setState((bool == null || Checks.areEqual(bool, Boolean.TRUE)) ? 5 : 4);
                }
                return unit;
            case 4:
                handleResult((Event) obj);
                return unit;
            case 5:
                handleResult((Event) obj);
                return unit;
            case 6:
                updateList((List) obj);
                return unit;
            case 7:
                Integer num = (Integer) obj;
                int i11 = ChangePickupFragment.fragmentId;
                StudentPickupViewModel viewModel = this.fragment.getViewModel();
                // Relays the activity-wide pending-update count into this screen's view model,
                // passing null through unchanged.
                viewModel.pendingUpdatesState.setValue(num);
                return unit;
            default:
                Student student = (Student) obj;
                Checks.checkNotNullParameter(student, "student");
                int i12 = ChangePickupFragment.fragmentId;
                StudentPickupViewModel viewModel2 = this.fragment.getViewModel();
                viewModel2.getClass();
                // Runs in the view model's scope, so the removal outlives this callback and is
                // cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemovePickupModeCoroutine(viewModel2, student));
                return unit;
        }
    }
}
