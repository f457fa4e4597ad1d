/*
 * Binds a bus rostering screen to a BusSelectionViewModel: its ObservableBoolean and LiveData
 * fields are observed in local slots 0 to 7, and a change sets bit 0x1 to 0x80 in dirtyFlags.
 * executeBindings later snapshots and clears those bits and updates only the views of the dirty
 * groups. Bit 0x200 marks the first full pass, and every group mask also contains 0x100 and 0x200,
 * so either bit refreshes everything. Five click listeners carry ids 1 to 5, and onClick passes an
 * id to handleClick, which acts on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import app.bus.AddStudentBusCoroutine;
import app.bus.BusSelectionViewModel;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Bus;
import com.valsavel.mobileapp.domain.model.NotificationBusRosteringType;
import com.valsavel.mobileapp.presentation.widgets.CustomRadioWithTextView;

import java.util.List;
import androidx.databinding.ObservableBoolean;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AddOrEditBusRosteringBinding extends FormLayoutBinding implements ClickHandler {
    /**
     * Maps ids of views without binding expressions to fixed slots 15 to 25 of the array that
     * mapBindings fills; slots 0 to 14 are the views found by their binding tags.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    static {
        VIEW_INDEX_MAP.put(R.id.linear, 15);
        VIEW_INDEX_MAP.put(R.id.container, 16);
        VIEW_INDEX_MAP.put(R.id.viewTopBottomSheet, 17);
        VIEW_INDEX_MAP.put(R.id.containerSchedule, 18);
        VIEW_INDEX_MAP.put(R.id.tvBusSchedule, 19);
        VIEW_INDEX_MAP.put(R.id.containerDays, 20);
        VIEW_INDEX_MAP.put(R.id.rvDaysBuses, 21);
        VIEW_INDEX_MAP.put(R.id.containerSelectStudent, 22);
        VIEW_INDEX_MAP.put(R.id.rvStudents, 23);
        VIEW_INDEX_MAP.put(R.id.containerNotification, 24);
        VIEW_INDEX_MAP.put(R.id.tvNotifications, 25);
    }
    /**
     * Built once in the constructor with ids 1 to 5, the same values handleClick switches on; they
     * are attached to the buttons and radios only in the pass that sees bit 0x200.
     */
    public final DateNavigationClickListener mDoNotNotifyListener;
    public final DateNavigationClickListener mBackListener;
    public final DateNavigationClickListener mSaveListener;
    public final DateNavigationClickListener mNotifyQueueListener;
    public final DateNavigationClickListener mNotifyReleasedListener;
    /**
     * Bits 0x1 to 0x80 are the observed view model values in slot order and 0x200 is the initial
     * full bind; the -1 start value is replaced by 0x200 in the constructor.
     */
    public long dirtyFlags = -1L;

    public AddOrEditBusRosteringBinding(View root) {
        // mapBindings walks the inflated tree and returns 26 views, indexed by tag or by
        // VIEW_INDEX_MAP, which the private constructor casts into the superclass fields.
        this(root, mapBindings(null, root, 26, null, VIEW_INDEX_MAP));
    }

    private AddOrEditBusRosteringBinding(View root, Object[] bindings) {
        // Argument order must match the superclass constructor and each index must match the slot
        // of that view; a wrong index gives a ClassCastException or the wrong widget.
        super(root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (NestedScrollView) bindings[16],
                (ConstraintLayout) bindings[3], (CoordinatorLayout) bindings[0],
                (CustomRadioWithTextView) bindings[12], (Group) bindings[14], (CustomRadioWithTextView) bindings[10],
                (CustomRadioWithTextView) bindings[11], (ConstraintLayout) bindings[13], (RecyclerView) bindings[6],
                (RecyclerView) bindings[21], (RecyclerView) bindings[23], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[9]);
        // Clearing the tags removes the binding markers used during mapping, so the views keep no
        // leftover tag.
        this.studentsGroup.setTag(null);
        this.notifyQueueRadio.setTag(null);
        this.notifyReleasedRadio.setTag(null);
        this.progressLayout.setTag(null);
        this.busesRecyclerView.setTag(null);
        this.busNameText.setTag(null);
        this.emptyBusesText.setTag(null);
        this.studentsLabel.setTag(null);
        this.busesTitleText.setTag(null);
        this.studentTitleText.setTag(null);
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.studentsLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.doNotNotifyRadio.setTag(null);
        // Registers this binding on the root so the library can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        mDoNotNotifyListener = new DateNavigationClickListener(5, 0, this);
        mBackListener = new DateNavigationClickListener(1, 0, this);
        mSaveListener = new DateNavigationClickListener(2, 0, this);
        mNotifyQueueListener = new DateNavigationClickListener(3, 0, this);
        mNotifyReleasedListener = new DateNavigationClickListener(4, 0, this);
        // Only 0x200 is set, so the first executeBindings runs every group, including the one-time
        // listener and radio text setup.
        synchronized (this) {
            dirtyFlags = 512L;
        }
        // Schedules a pass of executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean DirtyFlagsTemp;
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                DirtyFlagsTemp = true;
            } else {
                DirtyFlagsTemp = false;
            }
        }

        return DirtyFlagsTemp;
    }

    @Override
    public final void executeBindings() {
        long DirtyFlagsTemp;
        // Copying and clearing the flags together under the lock means a change arriving during
        // this pass sets new bits for a following pass instead of being lost.
        synchronized (this) {
            DirtyFlagsTemp = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every group in this pass works with the same view model.
        BusSelectionViewModel viewModel = this.viewModel;
        List students = null;
        LiveData viewModelStudents = null;
        String studentTitle = null;
        boolean studentsEmpty = false;
        String busName = null;
        boolean hasBus = false;
        boolean canSubmit = false;
        int emptyBusesVisibility = 0;
        boolean notifyQueueChecked = false;
        int busesVisibility = 0;
        boolean doNotNotifyChecked = false;
        boolean notifyReleasedChecked = false;
        int progressVisibility = 0;
        int studentsLayoutVisibility = 0;
        String busesTitle = null;
        int studentsLabelVisibility = 0;

        // 0x3ff covers bits 0x1 to 0x200; when none is set the value stage is skipped and the
        // defaults declared above stay in place.
        if ((0x3ffL & DirtyFlagsTemp) != 0) {

            if ((DirtyFlagsTemp & 0x301L) != 0) {
                ObservableBoolean viewModelSaving = null;
                if (viewModel != null) {
                    viewModelSaving = viewModel.saving;
                }
                // Registering slot 0 makes a later change of saving call onFieldChange with
                // localFieldId 0, which sets bit 0x1 again; passing null removes any earlier
                // registration of that slot.
                updateRegistration(0, viewModelSaving);
                // A missing view model or field counts as not saving, so the progress layout is
                // hidden.
                boolean saving = viewModelSaving != null && viewModelSaving.get();
                if ((DirtyFlagsTemp & 0x301L) != 0) {
                    if (saving) {
                        DirtyFlagsTemp |= 0x8000L;
                    } else {
                        DirtyFlagsTemp |= 0x4000L;
                    }
                }
                progressVisibility = saving ? View.VISIBLE : View.GONE;
            }
            if ((DirtyFlagsTemp & 0x302L) != 0) {
                LiveData viewModelNotificationType = null;
                if (viewModel != null) {
                    viewModelNotificationType = viewModel.notificationType;
                }
                updateLiveDataRegistration(1, viewModelNotificationType);
                NotificationBusRosteringType notificationType = null;
                if (viewModelNotificationType != null) {
                    // A null view model, LiveData or value leaves notificationType null, so none
                    // of the three radios is checked; each type checks exactly one radio.
                    notificationType = (NotificationBusRosteringType) viewModelNotificationType.getValue();
                }
                notifyQueueChecked = notificationType == NotificationBusRosteringType.BUS_ENTER_QUEUE;
                doNotNotifyChecked = notificationType == NotificationBusRosteringType.NONE;
                notifyReleasedChecked = notificationType == NotificationBusRosteringType.STUDENT_RELEASE;
            }
            if ((DirtyFlagsTemp & 0x304L) != 0) {
                LiveData viewModelBuses = null;
                if (viewModel != null) {
                    viewModelBuses = viewModel.busesView;
                }
                updateLiveDataRegistration(2, viewModelBuses);
                List buses = null;
                if (viewModelBuses != null) {
                    buses = (List) viewModelBuses.getValue();
                }
                // Only an empty non-null list counts as empty: null buses keeps the recycler
                // VISIBLE and the empty text GONE, while an empty list swaps them.
                boolean busesEmpty = buses != null && buses.isEmpty();
                if ((DirtyFlagsTemp & 0x304L) != 0) {
                    if (busesEmpty) {
                        DirtyFlagsTemp |= 0xA000000L;
                    } else {
                        DirtyFlagsTemp |= 0x5000000L;
                    }
                }
                busesVisibility = busesEmpty ? View.GONE : View.VISIBLE;
                emptyBusesVisibility = busesEmpty ? View.VISIBLE : View.GONE;
            }
            if ((DirtyFlagsTemp & 0x388L) != 0) {
                LiveData viewModelSelectedBus = null;
                if (viewModel != null) {
                    viewModelSelectedBus = viewModel.selectedBus;
                }
                // Slot 3 feeds two groups: busName needs 0x8, while hasBus also drives the
                // students group and is therefore recomputed when the students bit 0x80 is set.
                updateLiveDataRegistration(3, viewModelSelectedBus);
                Bus selectedBus = null;
                if (viewModelSelectedBus != null) {
                    selectedBus = (Bus) viewModelSelectedBus.getValue();
                }
                if ((DirtyFlagsTemp & 0x308L) != 0 && selectedBus != null) {
                    busName = selectedBus.getName();
                }
                hasBus = selectedBus != null;
                // Setting 0x800 when a bus is present is what makes the later block read the
                // students list for the group visibility.
                if ((DirtyFlagsTemp & 0x388L) != 0) {
                    if (hasBus) {
                        DirtyFlagsTemp |= 0x800L;
                    } else {
                        DirtyFlagsTemp |= 0x400L;
                    }
                }
            }
            if ((DirtyFlagsTemp & 0x310L) != 0) {
                ObservableBoolean viewModelBusy = null;
                if (viewModel != null) {
                    viewModelBusy = viewModel.busy;
                }
                updateRegistration(4, viewModelBusy);
                boolean busy = viewModelBusy != null && viewModelBusy.get();
                if ((DirtyFlagsTemp & 0x310L) != 0) {
                    if (busy) {
                        DirtyFlagsTemp |= 0x82000L;
                    } else {
                        DirtyFlagsTemp |= 0x41000L;
                    }
                }
                // busy picks the bus and student strings, otherwise the two select strings are
                // used; both are resolved from the text views' own resources.
                busesTitle = this.busesTitleText.getResources().getString(busy ? R.string.fragment_add_or_edit_bus_bus : R.string.fragment_add_or_edit_bus_rostering_select_buses);
                studentTitle = busy ? this.studentTitleText.getResources().getString(R.string.student) : this.studentTitleText.getResources().getString(R.string.fragment_add_or_edit_bus_rostering_select_student);
            }
            if ((DirtyFlagsTemp & 0x320L) != 0) {
                ObservableBoolean viewModelCanSubmit = null;
                if (viewModel != null) {
                    viewModelCanSubmit = viewModel.canSubmit;
                }
                updateRegistration(5, viewModelCanSubmit);
                // canSubmit only drives the save button's enabled state; a null view model leaves
                // it disabled.
                canSubmit = viewModelCanSubmit != null && viewModelCanSubmit.get();
            }
            if ((DirtyFlagsTemp & 0x340L) != 0) {
                LiveData viewModelHasStudents = null;
                if (viewModel != null) {
                    viewModelHasStudents = viewModel.hasStudents;
                }
                updateLiveDataRegistration(6, viewModelHasStudents);
                // safeUnbox turns a null LiveData or null value into false, which hides
                // studentsLabel.
                boolean hasStudents = safeUnbox(viewModelHasStudents != null ? (Boolean) viewModelHasStudents.getValue() : null);
                if ((DirtyFlagsTemp & 0x340L) != 0) {
                    if (hasStudents) {
                        DirtyFlagsTemp |= 0x20000L;
                    } else {
                        DirtyFlagsTemp |= 0x10000L;
                    }
                }
                studentsLabelVisibility = hasStudents ? View.VISIBLE : View.GONE;
            }
            if ((DirtyFlagsTemp & 0x380L) != 0) {
                if (viewModel != null) {
                    viewModelStudents = viewModel.students;
                }
                updateLiveDataRegistration(7, viewModelStudents);
                if (viewModelStudents != null) {
                    students = (List) viewModelStudents.getValue();
                }
                // As with buses, a null list is not empty: it keeps studentsLayout VISIBLE, and
                // only an empty list hides it.
                studentsEmpty = students != null && students.isEmpty();
                if ((DirtyFlagsTemp & 0x380L) != 0) {
                    if (studentsEmpty) {
                        DirtyFlagsTemp |= 0x800000L;
                    } else {
                        DirtyFlagsTemp |= 0x400000L;
                    }
                }
                studentsLayoutVisibility = studentsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // the students list is only needed for the group when a bus is selected
        boolean showStudentsGroup = false;
        // Runs only when a bus is selected; it re-reads students even if the students bit is
        // clear, so the group follows the list whenever the bus changes.
        if ((DirtyFlagsTemp & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelStudents = viewModel.students;
            }
            updateLiveDataRegistration(7, viewModelStudents);
            if (viewModelStudents != null) {
                students = (List) viewModelStudents.getValue();
            }
            // A null list keeps the earlier studentsEmpty, which is false for a null list, so the
            // group is then shown.
            if (students != null) {
                studentsEmpty = students.isEmpty();
            }
            if ((DirtyFlagsTemp & 0x380L) != 0) {
                if (studentsEmpty) {
                    DirtyFlagsTemp |= 0x800000L;
                } else {
                    DirtyFlagsTemp |= 0x400000L;
                }
            }
            showStudentsGroup = !studentsEmpty;
        }
        int studentsGroupVisibility = 0;
        // Trace: a bus and two students gives VISIBLE; a bus and an empty list gives GONE; no bus
        // gives GONE whatever the list holds, because hasBus false overrides the value set above.
        if ((DirtyFlagsTemp & 0x388L) != 0) {
            if (!hasBus) {
                showStudentsGroup = false;
            }
            if ((DirtyFlagsTemp & 0x388L) != 0) {
                if (showStudentsGroup) {
                    DirtyFlagsTemp |= 0x200000L;
                } else {
                    DirtyFlagsTemp |= 0x100000L;
                }
            }
            studentsGroupVisibility = showStudentsGroup ? View.VISIBLE : View.GONE;
        }
        // 0x200 is set in the constructor, so listeners and the fixed radio labels are applied on
        // that first pass.
        if ((0x200L & DirtyFlagsTemp) != 0) {
            this.backButton.setOnClickListener(mBackListener);
            this.saveButton.setOnClickListener(mSaveListener);
            this.doNotNotifyRadio.setOnClickListener(mDoNotNotifyListener);
            CustomRadioWithTextView.setText(this.doNotNotifyRadio, this.doNotNotifyRadio.getResources().getString(R.string.fragment_add_or_edit_bus_rostering_push_notification_do_not_notify));
            this.notifyQueueRadio.setOnClickListener(mNotifyQueueListener);
            CustomRadioWithTextView.setText(this.notifyQueueRadio, this.notifyQueueRadio.getResources().getString(R.string.fragment_add_or_edit_bus_rostering_push_notification_notify_queue));
            this.notifyReleasedRadio.setOnClickListener(mNotifyReleasedListener);
            CustomRadioWithTextView.setText(this.notifyReleasedRadio, this.notifyReleasedRadio.getResources().getString(R.string.fragment_add_or_edit_bus_rostering_push_notification_notify_released));
        }
        if ((0x320L & DirtyFlagsTemp) != 0) {

            this.saveButton.setEnabled(canSubmit);
        }
        if ((DirtyFlagsTemp & 0x380L) != 0) {

            this.studentsLayout.setVisibility(studentsLayoutVisibility);
        }
        // All three radios are set in the same pass, so switching the type unchecks the previous
        // radio together with checking the new one.
        if ((0x302L & DirtyFlagsTemp) != 0) {

            CustomRadioWithTextView.setChecked(this.doNotNotifyRadio, doNotNotifyChecked);
            CustomRadioWithTextView.setChecked(this.notifyQueueRadio, notifyQueueChecked);
            CustomRadioWithTextView.setChecked(this.notifyReleasedRadio, notifyReleasedChecked);
        }
        if ((0x388L & DirtyFlagsTemp) != 0) {

            this.studentsGroup.setVisibility(studentsGroupVisibility);
        }
        if ((DirtyFlagsTemp & 0x301L) != 0) {

            this.progressLayout.setVisibility(progressVisibility);
        }
        if ((DirtyFlagsTemp & 0x304L) != 0) {

            this.busesRecyclerView.setVisibility(busesVisibility);
            this.emptyBusesText.setVisibility(emptyBusesVisibility);
        }
        if ((0x308L & DirtyFlagsTemp) != 0) {

            // With no selected bus busName stays null, and null is what is passed as the text.
            TextViewBindingAdapter.setText(this.firstTitle, busName);
        }
        if ((DirtyFlagsTemp & 0x340L) != 0) {

            this.studentsLabel.setVisibility(studentsLabelVisibility);
        }
        if ((0x310L & DirtyFlagsTemp) != 0) {

            TextViewBindingAdapter.setText(this.fourthTitle, busesTitle);
            TextViewBindingAdapter.setText(this.fifthTitle, studentTitle);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                return onChangeRosteringToggle(fieldId);
            }
            case 1: {
                return onChangeNotificationType(fieldId);
            }
            case 2: {
                return onChangeStudentList(fieldId);
            }
            case 3: {
                return onChangeBus(fieldId);
            }
            case 4: {
                return onChangeBusToggle(fieldId);
            }
            case 5: {
                return onChangeSaveEnabled(fieldId);
            }
            case 6: {
                return onChangeDeleteVisible(fieldId);
            }
            case 7: {
                // fieldId 0 means the whole observed object changed; any other property id is
                // ignored and returns false, as in the helpers below.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    /**
     * Sets 0x40, the bit executeBindings reads for hasStudents.
     */
    public final boolean onChangeDeleteVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, the bit for selectedBus.
     */
    public final boolean onChangeBus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x20, the bit for canSubmit.
     */
    public final boolean onChangeSaveEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x10, the bit for busy.
     */
    public final boolean onChangeBusToggle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x1, the bit for saving.
     */
    public final boolean onChangeRosteringToggle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, the bit for notificationType.
     */
    public final boolean onChangeNotificationType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, the bit for busesView.
     */
    public final boolean onChangeStudentList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int id) {
        handleClick(id);
    }

    /**
     * Every case reads the current viewModel and does nothing when it is null; an id outside 1 to
     * 5 matches no case and has no effect.
     */
    public final void handleClick(int id) {
        BusSelectionViewModel viewModel;
        switch ((int) id) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Id 1 is the listener set on backButton; here it only calls
                    // toastEvents.show().
                    viewModel.toastEvents.show();
                }
                return;

            case 2:
                viewModel = this.viewModel;
                if (viewModel == null)
                    return;

                // Save is ignored until a day is selected; otherwise AddStudentBusCoroutine runs
                // in the view model scope, so it is cancelled with the view model rather than with
                // this binding.
                if (!viewModel.hasSelectedDay()) return;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddStudentBusCoroutine(viewModel, null));
                return;

            case 3:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                // Ids 3, 4 and 5 only set the notification type; the radios are not checked here,
                // and their state comes from notificationType in executeBindings.
                viewModel.setNotificationType(NotificationBusRosteringType.BUS_ENTER_QUEUE);
                return;

            case 4:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                viewModel.setNotificationType(NotificationBusRosteringType.STUDENT_RELEASE);
                return;

            case 5:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                viewModel.setNotificationType(NotificationBusRosteringType.NONE);
                return;
        }
    }
}
