/*
 * Binds the edit-schedule queue-mode sheet to a RemoveScheduleForTodayViewModel. Three
 * ObservableBooleans and one LiveData on the view model drive a checkbox, two container
 * visibilities and a count label. Observers set bits in mDirtyFlags, requestRebind schedules
 * executeBindings, and executeBindings clears the mask under the lock and pushes only the sources
 * whose bits are set. Clicks on the save and cancel buttons come back as onClick with ids 2 and 1.
 * Save checks the selected days against the student's schedule before launching the save
 * coroutine, and cancel fires cancelEvent unless the queue changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.ScheduledDismissals;
import com.valsavel.mobileapp.domain.model.Student;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.analytics.CountBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.InverseBindingListener;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.queuemode.RemoveScheduleForTodayViewModel;
import app.queuemode.SaveScheduleQueueModeCoroutine;
import dates.DateUtils2;
import core.Checks;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class DismissalSheetBinding extends SettingsScreenBindingBase implements ClickHandler {
  /**
   * Maps views that carry only an id to their indexes in the array built by mapBindings. Indexes 0
   * to 6 are left for the bound views.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  /**
   * Installed on rememberCheckBox in executeBindings, so that a user toggle reaches the view model
   * at once instead of waiting for a rebind.
   */
  public final InverseBindingListener mCallbackHandler = new InverseBindingListener() {
    @Override
    public void onChange() {
      // The checkbox writes its state back to isChangeLoading.
      boolean checked = rememberCheckBox.isChecked();
      RemoveScheduleForTodayViewModel removeScheduleForTodayViewModel = viewModel;
      // With no view model, or no flag on it, the toggle is stored nowhere.
      if (removeScheduleForTodayViewModel != null) {
        ObservableBoolean flag = removeScheduleForTodayViewModel.isChangeLoading;
        if (flag != null) {
          // Setting the flag notifies its observer, which marks bit 8. The next pass then finds
          // that the box already matches and skips setChecked, so the write does not loop.
          flag.set(checked);
        }
      }
    }
  };

  // This sheet's names for the base class's views.
  private final AppCompatButton mViewsetStatusSave = saveButton;
  private final AppCompatButton mViewsetStatusCancel = cancelButton;
  private final AppCompatCheckBox mViewsetStatusIvCheckbox = rememberCheckBox;
  private final ConstraintLayout mViewsetStatusContainer = contentLayout;
  private final CoordinatorLayout mboundView0 = coordinatorLayout;
  private final ConstraintLayout mViewsetStatusLinear = footerLayout;
  private final AppCompatTextView tvPopUpLabel = titleText;
  // The edit sheet's names for the two lists.
  public final RecyclerView carpoolList = firstList;
  public final RecyclerView driverList = secondList;

  // status bit map
  public long mDirtyFlags = -1L;

  /**
   * Click relay for saveButton. It reports source id 2 back to onClick.
   */
  public final DateNavigationClickListener mCallback1;

  /**
   * Click relay for cancelButton, with source id 1.
   */
  public final DateNavigationClickListener mCallback2;

  static {
    // Indexes 7 to 15 follow the bound views, which is why mapBindings is asked for 16 slots.
    sViewIds.put(R.id.linear, 7);
    sViewIds.put(R.id.container, 8);
    sViewIds.put(R.id.viewTopBottomSheet, 9);
    sViewIds.put(R.id.containerStudent, 10);
    sViewIds.put(R.id.tvStudentHeader, 11);
    sViewIds.put(R.id.rvStudents, 12);
    sViewIds.put(R.id.containerSchedule, 13);
    sViewIds.put(R.id.rvDays, 14);
    sViewIds.put(R.id.tvOverrideDismissal, 15);
  }

  public DismissalSheetBinding(View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewIds));
  }

  private DismissalSheetBinding(View root, Object[] bindings) {
    // Only indexes 0 to 6, 8, 12 and 14 are handed to the base class. The other views are found
    // but not kept.
    super(root,
        (AppCompatButton) bindings[1],
        (AppCompatButton) bindings[2],
        (AppCompatCheckBox) bindings[5],
        (NestedScrollView) bindings[8],
        (ConstraintLayout) bindings[4],
        (CoordinatorLayout) bindings[0],
        (ConstraintLayout) bindings[6],
        (RecyclerView) bindings[14],
        (RecyclerView) bindings[12],
        (AppCompatTextView) bindings[3]);
    // Clears the layout tags that mapBindings used to locate the bound views.
    this.mViewsetStatusSave.setTag(null);
    this.mViewsetStatusCancel.setTag(null);
    this.mViewsetStatusIvCheckbox.setTag(null);
    this.mViewsetStatusContainer.setTag(null);
    this.mboundView0.setTag(null);
    this.mViewsetStatusLinear.setTag(null);
    this.tvPopUpLabel.setTag(null);
    // Lets the data-binding runtime find this binding from its root view.
    root.setTag(R.id.dataBinding, this);
    // listeners
    this.mCallback1 = new DateNavigationClickListener(2, 0, this);
    this.mCallback2 = new DateNavigationClickListener(1, 0, this);
    synchronized (this) {
      // Bit 32 is in every mask in executeBindings, so the first pass both attaches the listeners
      // and reads all four view-model sources.
      mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId) {
    // Id 1 is cancel and id 2 is save. Any other id does nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        RemoveScheduleForTodayViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          Student student = viewModel.getStudent();
          // A null student, or a null list of day statuses, skips every conflict check and goes
          // straight to the save.
          if (student != null) {
            List days = (List) viewModel.getDayStatuses().getValue();
            if (days != null) {
              ArrayList selectedDays = new ArrayList<>();
              for (Object day : (Iterable) days) {
                // Comparing with Boolean.TRUE treats a null selection as unselected.
                if (Checks.areEqual(((DayStatus) day).getSelected(), Boolean.TRUE)) {
                  selectedDays.add(day);
                }
              }
              // a selected day that clashes with the student's schedule stops the save
              for (DayStatus status : (ArrayList<DayStatus>) selectedDays) {
                List dismissals = student.getScheduledDismissals();
                String dayName = status.getDay();
                if (dayName == null) {
                  // A null day name becomes empty, which can only match a dismissal that lists an
                  // empty day.
                  dayName = "";
                }
                QueueModeType queueMode = viewModel.getQueueModeType();
                if (dismissals != null) {
                  for (ScheduledDismissals dismissal : (List<ScheduledDismissals>) dismissals) {
                    if (dismissal != null) {
                      List dismissalDays = dismissal.getDays();
                      // Example: the user selects Monday, and a dismissal lists Monday with a mode
                      // different from the sheet's queue mode. That triggers conflictEvent and
                      // nothing is saved.
                      if (dismissalDays != null && dismissalDays.contains(dayName)
                          && queueMode != dismissal.getMode()) {
                        viewModel.conflictEvent.trigger();
                        return;
                      }
                    }
                  }
                }
                // When the student's local mode already equals the chosen mode, events are not
                // checked for this day.
                if (student.getLocalQueueMode() == viewModel.getQueueModeType()) {
                  continue;
                }
                Collection overrides = (Collection) student.getEvents();
                // Otherwise the day conflicts only if it is today and the student has at least one
                // event.
                if (overrides == null || overrides.isEmpty()
                    || !Checks.areEqual(status.getDay(), DateUtils2.currentDay())) {
                  continue;
                }
                viewModel.conflictEvent.trigger();
                return;
              }
            }
          }
          // Reached only when no selected day conflicts. The save runs in viewModelScope, so it is
          // cancelled together with the view model.
          BuildersKt.launch(
              ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> SaveScheduleQueueModeCoroutine.saveScheduleQueueModeCoroutine(viewModel, continuation));
        }
      }
    } else {
      RemoveScheduleForTodayViewModel viewModel = this.viewModel;
      // While a queue change is pending, cancel does nothing here.
      if (viewModel != null && !viewModel.isQueueChanged()) {
        viewModel.cancelEvent.trigger();
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The mask is taken and cleared under the lock, so any change flagged during this pass
    // schedules another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    RemoveScheduleForTodayViewModel viewModel = this.viewModel;
    int dismissalVisibility;
    Integer queueModeSelected;
    boolean changeChecked;
    int scheduleVisibility;
    // Bits: 1 isDismissalLoading, 2 isScheduleLoading, 4 queueModeSelected, 8 isChangeLoading, 16
    // part of all four masks, 32 listener setup. 0x3f covers them all.
    if ((0x3fL & dirtyFlags) != 0L) {
      long dismissalDirty = dirtyFlags & 0x31L;
      scheduleVisibility = 8;
      if (dismissalDirty != 0L) {
        ObservableBoolean isDismissalLoading;
        if (viewModel != null) {
          isDismissalLoading = viewModel.isDismissalLoading;
        } else {
          isDismissalLoading = null;
        }
        // Re-registers slot 0 on the current flag, so later changes call onFieldChange with local
        // id 0. Passing null drops the old registration.
        updateRegistration(0, isDismissalLoading);
        boolean dismissalLoading;
        if (isDismissalLoading != null) {
          dismissalLoading = isDismissalLoading.get();
        } else {
          dismissalLoading = false;
        }
        if (dismissalDirty != 0L) {
          // Bits 256 and 512 only record which branch was taken. Nothing later in this pass reads
          // them.
          dirtyFlags |= dismissalLoading ? 512L : 256L;
        }
        // The footer layout is VISIBLE (0) only while isDismissalLoading is true, and GONE (8)
        // otherwise.
        if (!dismissalLoading) {
          dismissalVisibility = 8;
        } else {
          dismissalVisibility = 0;
        }
      } else {
        dismissalVisibility = 0;
      }
      long scheduleDirty = dirtyFlags & 0x32L;
      if (scheduleDirty != 0L) {
        ObservableBoolean isScheduleLoading;
        if (viewModel != null) {
          isScheduleLoading = viewModel.isScheduleLoading;
        } else {
          isScheduleLoading = null;
        }
        updateRegistration(1, isScheduleLoading);
        boolean scheduleLoading;
        if (isScheduleLoading != null) {
          scheduleLoading = isScheduleLoading.get();
        } else {
          scheduleLoading = false;
        }
        if (scheduleDirty != 0L) {
          dirtyFlags |= scheduleLoading ? 128L : 64L;
        }
        // Likewise, the content container is VISIBLE only while isScheduleLoading is true.
        // Otherwise it stays at the GONE set above.
        if (scheduleLoading) {
          scheduleVisibility = 0;
        }
      } else {
        scheduleVisibility = 0;
      }
      if ((dirtyFlags & 0x34L) != 0L) {
        MutableLiveData queueModeData;
        if (viewModel != null) {
          queueModeData = viewModel.queueModeSelected;
        } else {
          queueModeData = null;
        }
        updateLiveDataRegistration(2, queueModeData);
        if (queueModeData != null) {
          // A LiveData with no value yet gives null, which is passed on to setCount unchanged.
          queueModeSelected = (Integer) queueModeData.getValue();
        } else {
          queueModeSelected = null;
        }
      } else {
        queueModeSelected = null;
      }
      if ((dirtyFlags & 0x38L) != 0L) {
        ObservableBoolean isChangeLoading;
        if (viewModel != null) {
          isChangeLoading = viewModel.isChangeLoading;
        } else {
          isChangeLoading = null;
        }
        updateRegistration(3, isChangeLoading);
        if (isChangeLoading != null) {
          changeChecked = isChangeLoading.get();
        } else {
          changeChecked = false;
        }
      } else {
        changeChecked = false;
      }
    } else {
      scheduleVisibility = 0;
      dismissalVisibility = 0;
      queueModeSelected = null;
      changeChecked = false;
    }
    // Listeners are attached only on a pass that carries bit 32.
    if ((dirtyFlags & 0x20L) != 0L) {
      this.saveButton.setOnClickListener(mCallback1);
      this.cancelButton.setOnClickListener(mCallback2);
      // Sets mCallbackHandler as the checkbox's inverse listener. The null means no plain change
      // listener is set.
      CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, null, mCallbackHandler);
    }
    if ((0x38L & dirtyFlags) != 0L) {
      CompoundButton checkBox = this.mViewsetStatusIvCheckbox;
      if (checkBox.isChecked() != changeChecked) {
        checkBox.setChecked(changeChecked);
      }
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      this.mViewsetStatusContainer.setVisibility(scheduleVisibility);
    }
    if ((0x31L & dirtyFlags) != 0L) {
      this.mViewsetStatusLinear.setVisibility(dismissalVisibility);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      // The selected queue mode reaches the label as an Integer, and it may be null.
      CountBindingAdapter.setCount(this.tvPopUpLabel, queueModeSelected);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports pending work while any dirty bit is still set.
    synchronized (this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 to 3 match the registrations made in executeBindings. Only fieldId 0, meaning the
    // whole observable changed, marks a bit; any other id returns false and no rebind follows.
    if (localFieldId != 0) {
      boolean changed = true;
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          if (localFieldId != 3) {
            return false;
          }
          if (fieldId == 0) {
            synchronized (this) {
              mDirtyFlags |= 8L;
            }
          } else {
            changed = false;
          }
          return changed;
        }
        return onChangeSchoolFlag(fieldId);
      }
      return onChangeScheduleFlag(fieldId);
    }
    return onChangeDismissalFlag(fieldId);
  }

  /**
   * Slot 2, the queueModeSelected LiveData, marks bit 4. The return value tells the runtime
   * whether a rebind is needed.
   */
  public final boolean onChangeSchoolFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 0, isDismissalLoading, marks bit 1.
   */
  public final boolean onChangeDismissalFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 1, isScheduleLoading, marks bit 2.
   */
  public final boolean onChangeScheduleFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  public static DismissalSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Builds the binding from the edit-schedule layout. attachToRoot has the usual LayoutInflater
    // meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_edit_schedule_queue_mode, root, attachToRoot, null);
  }
}
