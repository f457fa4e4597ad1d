/*
 * Binds the pickup scheduling screen to the PickupViewModel held in screenPresenter. Observable
 * values from the model set the tertiary button's text, the edit button's enabled state, container
 * visibility, the comment text, and the schedule icon and title colour; four click callbacks and
 * an inverse text listener send user input back. Observables register in slots 0 to 6, and a
 * change in slot n becomes dirty bit 1<<n. Bit 256 marks the first bind, and executeBindings
 * clears the flags under the lock, then redoes only the blocks whose bits were set.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

import java.util.Date;

import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import androidx.databinding.InverseBindingListener;
import app.pickup.ChangePickupModeCoroutine;
import app.pickup.EarlyReleaseSubmitter;
import app.pickup.PickupViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.appcompat.content.res.AppCompatResources;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PickupScheduleBinding extends MainScreenBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final DateNavigationClickListener mCallback1;
    public final DateNavigationClickListener mCallback2;
    public final DateNavigationClickListener mCallback3;
    public final DateNavigationClickListener mCallback4;
    public long mDirtyFlags;
    public final InverseBindingListener mOldValueListener;
    // This screen's names for the base class's views.
    private final AppCompatButton btnCreate = primaryButton;
    private final AppCompatButton btnEdit = secondaryButton;
    private final AppCompatButton btnRemove = tertiaryButton;
    private final CustomInputView etCommentModeWeekly = inputView;
    private final CoordinatorLayout coordinator = rootCoordinator;
    private final Group linearLayoutContent = contentGroup;
    private final AppCompatImageView logo = logoImage;
    private final ConstraintLayout progressbarContainer = footerLayout;
    private final AppCompatTextView tvTitle = titleText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids listed here get slots 11 to 28; slots 0 to 10 are not listed and are located by
        // mapBindings without an id, and 29 is the total slot count passed in the constructor.
        sparseIntArray.put(R.id.linear, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.viewTopBottomSheet, 13);
        sViewsWithIds.put(R.id.tvSelectStudents, 14);
        sViewsWithIds.put(R.id.containerSelectTime, 15);
        sViewsWithIds.put(R.id.tvSelectTime, 16);
        sViewsWithIds.put(R.id.containerStatusMode, 17);
        sViewsWithIds.put(R.id.tvSelectPickup, 18);
        sViewsWithIds.put(R.id.rvStatus, 19);
        sViewsWithIds.put(R.id.separator, 20);
        sViewsWithIds.put(R.id.separator1, 21);
        sViewsWithIds.put(R.id.separator2, 22);
        sViewsWithIds.put(R.id.tvOr, 23);
        sViewsWithIds.put(R.id.tvScheduleWeekly, 24);
        sViewsWithIds.put(R.id.rvDays, 25);
        sViewsWithIds.put(R.id.containerReason, 26);
        sViewsWithIds.put(R.id.tvEnterReason, 27);
        sViewsWithIds.put(R.id.rvStudents, 28);
    }

    public PickupScheduleBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 29, null, sViewsWithIds));
    }

    private PickupScheduleBinding(View root, Object[] bindings) {
        // Each cast takes a slot from the mapped array: 0 is the root coordinator, 1, 2 and 4 are
        // the three buttons, 9 is the comment input, and 19, 25 and 28 are the three lists.
        super(root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatButton) bindings[4], (CustomInputView) bindings[9], (NestedScrollView) bindings[12], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[5], (CoordinatorLayout) bindings[0], (Group) bindings[10], (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[3], (RecyclerView) bindings[25], (RecyclerView) bindings[19], (RecyclerView) bindings[28], (AppCompatTextView) bindings[8]);
        // Reads the input's current text and stores it in the model's comment LiveData; nothing
        // happens if no model is set or its comment is null. It is attached only in the first
        // executeBindings.
        this.mOldValueListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The comment field writes its text back to the view model.
                String text = CustomInputView.getText(inputView);
                PickupViewModel viewModel = screenPresenter;
                if (viewModel != null) {
                    MutableLiveData inputText = viewModel.getComment();
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Clears the binding tags left on these views by mapBindings.
        this.btnCreate.setTag(null);
        this.btnEdit.setTag(null);
        this.btnRemove.setTag(null);
        this.etCommentModeWeekly.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.coordinator.setTag(null);
        this.linearLayoutContent.setTag(null);
        this.logo.setTag(null);
        this.progressbarContainer.setTag(null);
        this.tvTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 4 match the cases in onClick: mCallback1 goes on btnCreate, 2 on btnEdit, 3 on
        // btnRemove and 4 on firstContainer.
        this.mCallback2 = new DateNavigationClickListener(2, 0, this);
        this.mCallback3 = new DateNavigationClickListener(3, 0, this);
        this.mCallback4 = new DateNavigationClickListener(4, 0, this);
        this.mCallback1 = new DateNavigationClickListener(1, 0, this);
        synchronized (this) {
            // Only bit 256 is set. This makes the first executeBindings attach the listeners and,
            // because every block mask includes 256, compute every value once.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1<<n; for example, slot 4 sets 16, which reruns the comment
        // block (mask 400 = 256 + 128 + 16). Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeStudentsModelTitleText(fieldId);
            case 1:
                return onChangeStudentsModelHasAtLeastOneSelectedStudent(fieldId);
            case 2:
                return onChangeTimeDate(fieldId);
            case 3:
                return onChangeEarlyReleaseFlagIsSubmitting(fieldId);
            case 4:
                return onChangePickupModePickupQueueMode(fieldId);
            case 5:
                return onChangeReasonTextComment(fieldId);
            case 6:
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 64;
                        changed = true;
                    }
                }
                return changed;
            default:
                return false;
        }
    }

    /**
     * sourceId selects the action; cases 1 to 4 correspond to the four callbacks built in the
     * constructor.
     */
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1:
                PickupViewModel screenPresenter = this.screenPresenter;
                // While a submission is running, isProcessing is true and this click is ignored.
                if (screenPresenter != null && !screenPresenter.isProcessing.get()) {
                    screenPresenter.getChangedEventView().trigger();
                    return;
                }
                return;
            case 2:
                PickupViewModel screenPresenter2 = this.screenPresenter;
                if (screenPresenter2 != null) {
                    QueueModeType pickupQueueMode = screenPresenter2.getPickupQueueMode();
                    switch (pickupQueueMode) {
                        case EARLY_RELEASE:
                            String it = (String) screenPresenter2.getComment().getValue();
                            // A null comment is treated as empty, so null, "" and whitespace-only
                            // text all fail this check.
                            boolean hasComment = !StringsKt.isBlank(it == null ? "" : it);
                            int selectedCount = screenPresenter2.getSelectedStudentIds().size();
                            // Example: the comment "sick" with two students selected passes; a
                            // blank comment or zero students posts incomplete_fields instead.
                            if (hasComment && selectedCount > 0) {
                                // Only a release time still in the future is submitted
                                Date value = (Date) screenPresenter2.isFlagged.getValue();
                                if (value != null && value.after(new Date())) {
                                    // This flag is set before the launch, so the progress
                                    // container shows through slot 1 and case 1 clicks are ignored
                                    // while EarlyReleaseSubmitter runs.
                                    screenPresenter2.isProcessing.set(true);
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(screenPresenter2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EarlyReleaseSubmitter(value, screenPresenter2).run(continuation));
                                }
                                // A null or past release time ends here without posting any error
                                // message.
                                return;
                            }
                            screenPresenter2.getErrorMessageView().postEvent(R.string.incomplete_fields);
                            return;
                        default:
                            // Any other queue mode changes the pickup mode in the view model's
                            // scope, with no comment or student checks.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(screenPresenter2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePickupModeCoroutine(screenPresenter2));
                            return;
                    }
                }
                return;
            case 3:
                PickupViewModel screenPresenter3 = this.screenPresenter;
                if (screenPresenter3 != null) {
                    screenPresenter3.getCreatedEventView().trigger();
                    return;
                }
                return;
            case 4:
                PickupViewModel screenPresenter4 = this.screenPresenter;
                // The whole-week toggle only works when the model reports no active days. Turning
                // it on resets the day statuses; turning it off does nothing else.
                if (screenPresenter4 != null && !screenPresenter4.hasActiveDays()) {
                    ObservableBoolean isWholeWeek = screenPresenter4.isWholeWeek;
                    isWholeWeek.set(!isWholeWeek.get());
                    if (isWholeWeek.get()) {
                        screenPresenter4.initDayStatuses();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change arriving during the rest
            // of this method sets fresh bits and is handled on the next pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PickupViewModel screenPresenter = this.screenPresenter;
        boolean isEditEnabled;
        int titleColor;
        Drawable dc;
        String selectedDays;
        boolean noSelectedDays;
        int progressVisibility;
        int contentVisibility;
        int earlyReleaseVisibility;
        String reason;
        // 511 covers all nine bits. Every block mask below is 256 + 128 + its own slot bit, so a
        // block runs on the first bind, on bit 128, or when its own observable changed. Example:
        // isProcessing changes, so dirtyFlags = 2; only the 386 block computes, and only the
        // progress container is updated at the end.
        if ((511 & dirtyFlags) != 0) {
            if ((385 & dirtyFlags) != 0) {
                MutableLiveData selectedDaysData = screenPresenter != null ? screenPresenter.getSelectedDays() : null;
                // Registering on each pass points the slot at the current model's LiveData;
                // passing null drops that slot's observer.
                updateLiveDataRegistration(0, selectedDaysData);
                selectedDays = selectedDaysData != null ? (String) selectedDaysData.getValue() : null;
                // A null days value selects the fallback button text below.
                noSelectedDays = selectedDays == null;
            } else {
                noSelectedDays = false;
                selectedDays = null;
            }
            if ((386 & dirtyFlags) != 0) {
                ObservableBoolean isProcessing = screenPresenter != null ? screenPresenter.isProcessing : null;
                updateRegistration(1, isProcessing);
                boolean processing = isProcessing != null && isProcessing.get();
                progressVisibility = processing ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
            }
            if ((388 & dirtyFlags) != 0) {
                MutableLiveData queueMode = screenPresenter != null ? screenPresenter.queueMode : null;
                updateLiveDataRegistration(2, queueMode);
                boolean isEarlyRelease = (queueMode != null ? (QueueModeType) queueMode.getValue() : null) == QueueModeType.EARLY_RELEASE;
                earlyReleaseVisibility = isEarlyRelease ? View.VISIBLE : View.GONE;
            } else {
                earlyReleaseVisibility = 0;
            }
            if ((392 & dirtyFlags) != 0) {
                MutableLiveData isAllSelected = screenPresenter != null ? screenPresenter.isAllSelected() : null;
                updateLiveDataRegistration(3, isAllSelected);
                // safeUnbox maps a null Boolean to false, so missing data hides the container.
                boolean allSelected = ViewDataBinding.safeUnbox(isAllSelected != null ? (Boolean) isAllSelected.getValue() : null);
                contentVisibility = allSelected ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = 0;
            }
            if ((400 & dirtyFlags) != 0) {
                MutableLiveData comment = screenPresenter != null ? screenPresenter.getComment() : null;
                updateLiveDataRegistration(4, comment);
                reason = comment != null ? (String) comment.getValue() : null;
            } else {
                reason = null;
            }
            if ((416 & dirtyFlags) != 0) {
                MutableLiveData isSubmitEnabled = screenPresenter != null ? screenPresenter.isSubmitEnabled : null;
                updateLiveDataRegistration(5, isSubmitEnabled);
                isEditEnabled = ViewDataBinding.safeUnbox(isSubmitEnabled != null ? (Boolean) isSubmitEnabled.getValue() : null);
            } else {
                isEditEnabled = false;
            }
            if ((448 & dirtyFlags) != 0) {
                ObservableBoolean isWholeWeek = screenPresenter != null ? screenPresenter.isWholeWeek : null;
                updateRegistration(6, isWholeWeek);
                boolean wholeWeek = isWholeWeek != null && isWholeWeek.get();
                // Whole-week mode turns the title blue and shows the selected icon; otherwise the
                // title gets the unselected colour and icon.
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, wholeWeek ? R.color.text_blue : R.color.text_schedule_pickup_mode_un_select);
                Context context = this.logo.getContext();
                int drawableCompatId = wholeWeek ? R.drawable.ic_pickup_mode_selected : R.drawable.ic_pickup_mode_schedule_un_selected;
                dc = AppCompatResources.getDrawable(context, drawableCompatId);
            } else {
                dc = null;
                titleColor = 0;
            }
        } else {
            // With no bits in 511 set, every apply step below is skipped, so these defaults are
            // never shown.
            dc = null;
            reason = null;
            selectedDays = null;
            contentVisibility = 0;
            noSelectedDays = false;
            earlyReleaseVisibility = 0;
            progressVisibility = 0;
            isEditEnabled = false;
            titleColor = 0;
        }
        // Example: with no days value, the tertiary button shows the select-time string; with a
        // value such as "Mon, Wed", it shows that text.
        String hour = (385 & dirtyFlags) != 0
                ? noSelectedDays ? this.btnRemove.getResources().getString(R.string.add_or_edit_early_release_fragment_select_time) : selectedDays
                : null;
        // This runs only on the first bind, since nothing else in this class sets bit 256.
        if ((256 & dirtyFlags) != 0) {
            this.btnCreate.setOnClickListener(this.mCallback1);
            this.btnEdit.setOnClickListener(this.mCallback2);
            this.btnRemove.setOnClickListener(this.mCallback3);
            CustomInputView.setOnTextChangedListener(this.etCommentModeWeekly, this.mOldValueListener);
            this.firstContainer.setOnClickListener(this.mCallback4);
        }
        if ((416 & dirtyFlags) != 0) {
            this.btnEdit.setEnabled(isEditEnabled);
        }
        if ((385 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tertiaryButton, hour);
        }
        if ((400 & dirtyFlags) != 0) {
            CustomInputView.setText(this.etCommentModeWeekly, reason);
        }
        if ((392 & dirtyFlags) != 0) {
            this.secondContainer.setVisibility(contentVisibility);
        }
        if ((388 & dirtyFlags) != 0) {
            this.linearLayoutContent.setVisibility(earlyReleaseVisibility);
        }
        if ((448 & dirtyFlags) != 0) {
            AppCompatImageView view = this.logo;
            Intrinsics.checkNotNullParameter(view, "appCompatImageView");
            // If the drawable fails to load, the previous image stays in place, but the title
            // colour still changes.
            if (dc != null) {
                view.setImageDrawable(dc);
            }
            this.tvTitle.setTextColor(titleColor);
        }
        if ((386 & dirtyFlags) != 0) {
            this.progressbarContainer.setVisibility(progressVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Each of these handlers counts only fieldId 0 as a change and ORs in its slot's bit; this one
     * is slot 3, bit 8, which drives the content container's visibility.
     */
    public final boolean onChangeEarlyReleaseFlagIsSubmitting(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 5, bit 32: reruns the edit button's enabled state.
     */
    public final boolean onChangeReasonTextComment(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 1, bit 2: reruns the progress container's visibility.
     */
    public final boolean onChangeStudentsModelHasAtLeastOneSelectedStudent(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0, bit 1: reruns the tertiary button's text.
     */
    public final boolean onChangeStudentsModelTitleText(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 2, bit 4: reruns the visibility of the early-release group.
     */
    public final boolean onChangeTimeDate(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 4, bit 16: reruns the comment field's text.
     */
    public final boolean onChangePickupModePickupQueueMode(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }
}
