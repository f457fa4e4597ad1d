/*
 * Binds the remove-from-schedule screen to the QueueModeViewModel held in state. It observes
 * isLoadingModes, dayStatuses and isLoadingStudents, and from them sets the navigation container
 * visibility, the title and the hold checkbox. Clicks return through onClick with a source id. The
 * arrow and cancel ids fire openEventMutable, and the main button id starts a coroutine task for
 * the current student. onFieldChange turns observed changes into dirty bits, and executeBindings
 * uses those bits to update only the affected views.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import app.binding.listener.DateNavigationClickListener;
import app.binding.listener.ClickHandler;
import app.binding.frames.FrameListener;
import app.queuemode.ChangeScheduleQueueModeTask;
import app.queuemode.QueueModeViewModel;
import app.queuemode.RemoveFromQueueTask;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Student;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class RemoveScheduleBinding extends ButtonRowBinding implements ClickHandler {
    public static final SparseIntArray ACTION_IDS;
    /**
     * Built with id 23 and given to the checkbox listener setup on the first pass.
     */
    public final FrameListener callback23;
    /**
     * Bit 1 is isLoadingModes, 2 dayStatuses, 4 isLoadingStudents, 8 the view model and 16 the
     * initial bind; bits 32 and 64 only record the loading-modes branch. Masks 25, 26 and 28 each
     * combine one observable with bits 8 and 16.
     */
    public long dirtyFlags;
    public final DateNavigationClickListener onCancelClickListener;
    public final DateNavigationClickListener onDeleteClickListener;
    public final DateNavigationClickListener onNextClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ACTION_IDS = sparseIntArray;
        // Slots 7 and 8 collect ivImage and tvDescription, which are not passed to the base
        // constructor.
        sparseIntArray.put(R.id.ivImage, 7);
        sparseIntArray.put(R.id.tvDescription, 8);
    }

    public RemoveScheduleBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, ACTION_IDS));
    }

    private RemoveScheduleBinding(View view, Object[] objArr) {
        super(view, (AppCompatButton) objArr[5], (AppCompatButton) objArr[6], (AppCompatCheckBox) objArr[4], (ConstraintLayout) objArr[3], (AppCompatImageView) objArr[1], (AppCompatTextView) objArr[2]);
        this.callback23 = new FrameListener(23, this);
        this.dirtyFlags = -1L;
        this.btnWrapperCancelButton.setTag(null);
        this.btnWrapperMainButton.setTag(null);
        this.cbWrapperHold.setTag(null);
        this.dtnNavigationContainer.setTag(null);
        this.ivArrow.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.tvDate.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The first argument is the source id handed back to onClick: 3 goes on the main button, 1
        // on the arrow and 2 on the cancel button, as attached in executeBindings.
        this.onNextClickListener = new DateNavigationClickListener(3, 0, this);
        this.onDeleteClickListener = new DateNavigationClickListener(1, 0, this);
        this.onCancelClickListener = new DateNavigationClickListener(2, 0, this);
        synchronized (this) {
            // Only bit 16 is set, and it is part of every mask, so the first pass registers the
            // observers, sets the listeners and fills all views.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    // Source ids: 1 = arrow, 2 = cancel button, 3 = main button
    @Override
    public final void onClick(int sourceId) {
        handleClick(sourceId);
    }

    /**
     * Ids 1 and 2 both fire openEventMutable when a view model is present. Id 3 acts only when
     * there is a current student. Any other id, or a null view model, returns without effect.
     */
    public final void handleClick(int sourceId) {
        QueueModeViewModel queueModeViewModel;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3 && (queueModeViewModel = this.state) != null) {
                    // The student is read from dayStatusesMutable; if there is none, the click is
                    // ignored.
                    Student student = (Student) queueModeViewModel.dayStatusesMutable.getValue();
                    if (student == null) {
                        return;
                    }
                    QueueModeViewModel viewModel = queueModeViewModel;
                    // While isLoadingStudents is true the student is removed from the queue;
                    // otherwise its schedule queue mode is changed. Either task runs in the view
                    // model's scope.
                    if (queueModeViewModel.isLoadingStudents.get()) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(queueModeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new RemoveFromQueueTask(viewModel, student).execute(cont));
                    } else {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(queueModeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ChangeScheduleQueueModeTask(viewModel, student).execute(cont));
                    }
                }
                return;
            }
            queueModeViewModel = this.state;
            if (queueModeViewModel == null) {
                return;
            }
        } else {
            queueModeViewModel = this.state;
            if (queueModeViewModel == null) {
                return;
            }
        }
        queueModeViewModel.openEventMutable.call();
    }

    @Override
    public final void executeBindings() {
        String title;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QueueModeViewModel queueModeViewModel = this.state;
        boolean holdChecked = false;
        int containerVisibility = 0;
        if ((31 & flags) != 0) {
            if ((flags & 25) != 0) {
                ObservableBoolean loadingModesFlag = queueModeViewModel != null ? queueModeViewModel.isLoadingModes : null;
                // Registering under slot 0 makes later changes to this observable reach
                // onFieldChange with localFieldId 0.
                updateRegistration(0, loadingModesFlag);
                boolean loadingModes = loadingModesFlag != null ? loadingModesFlag.get() : false;
                if ((25 & flags) != 0) {
                    flags |= loadingModes ? 64L : 32L;
                }
                // The navigation container is only shown while modes are loading
                if (!loadingModes) {
                    containerVisibility = 8;
                }
            } else {
                containerVisibility = 0;
            }
            if ((flags & 26) != 0) {
                MutableLiveData dayStatuses = queueModeViewModel != null ? queueModeViewModel.dayStatuses : null;
                updateLiveDataRegistration(1, dayStatuses);
                Student student = dayStatuses != null ? (Student) dayStatuses.getValue() : null;
                String name = student != null ? student.getName() : null;
                Resources resources = this.tvDate.getResources();
                // The student's name is formatted into the title; with no view model or no value,
                // the name passed is null.
                title = resources.getString(R.string.fragment_remove_schedule_for_today_title, name);
            } else {
                title = null;
            }
            if ((28 & flags) != 0) {
                ObservableBoolean loadingStudentsFlag = queueModeViewModel != null ? queueModeViewModel.isLoadingStudents : null;
                updateRegistration(2, loadingStudentsFlag);
                if (loadingStudentsFlag != null) {
                    holdChecked = loadingStudentsFlag.get();
                }
            }
        } else {
            title = null;
        }
        if ((flags & 16) != 0) {
            this.btnWrapperCancelButton.setOnClickListener(this.onCancelClickListener);
            this.btnWrapperMainButton.setOnClickListener(this.onNextClickListener);
            // Listeners are attached only on the initial pass, because nothing in this class sets
            // bit 16 again.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.callback23);
            this.ivArrow.setOnClickListener(this.onDeleteClickListener);
        }
        // Comparing with the current state first means setChecked is called only when the value
        // actually differs.
        if ((flags & 28) != 0 && this.cbWrapperHold.isChecked() != holdChecked) {
            this.cbWrapperHold.setChecked(holdChecked);
        }
        if ((flags & 25) != 0) {
            this.dtnNavigationContainer.setVisibility(containerVisibility);
        }
        if ((flags & 26) != 0) {
            TextViewBindingAdapter.setText(this.labelView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Routes by registration slot: slots 0 and 1 set bits 1 and 2 through the helpers, and slot 2
     * sets bit 4. Only fieldId 0, a whole-object change, counts. Returning true tells the base
     * binding to schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            return updateViewModelLiveData(fieldId);
        }
        return updateViewModelStatus(fieldId);
    }

    public final boolean updateViewModelStatus(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean updateViewModelLiveData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Inflates fragment_remove_schedule_for_today with no binding component; attachToRoot decides
     * whether the view is added to root.
     */
    public static RemoveScheduleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remove_schedule_for_today, root, attachToRoot, null);
    }
}
