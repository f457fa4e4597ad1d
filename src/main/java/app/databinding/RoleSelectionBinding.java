/*
 * Binds a StudentStatusViewModel to a form with three text inputs, buttons, containers and text
 * views, in both directions. executeBindings copies LiveData and ObservableBoolean values into
 * views, and three InverseBindingListeners write typed text back into the same LiveData. Observed
 * fields report changes through onFieldChange, which sets one bit in mDirtyFlags; executeBindings
 * reads and clears those bits under a lock and updates only the views tied to set bits. Clicks
 * reach onClick by number, which either fires a view-model event or launches a suspend call in its
 * scope. The constructor ends by setting bit 0x200, and that bit is what attaches listeners on the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.presentation.widgets.CustomInputView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.InverseBindingListener;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.login3.EmailCheckSuspendKt;
import app.login3.EmailSendSuspendKt;
import app.login3.LoginSuspendKt;
import app.login3.StudentStatusViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RoleSelectionBinding extends AddOrEditBusBaseBinding implements ClickHandler {

    /**
     * Maps the ids of views that have no binding tag to slots 13 to 21 of the array mapBindings
     * fills; slots 0 to 12 hold the tagged views passed to the super constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // The bound views under the names this class uses; the base class holds them under its own names.
    private final AppCompatTextView yoursMentorButton = helperText;
    /**
     * Each two-way listener reads its input's current text and writes it into one view-model
     * LiveData. The pairings are nameInput to emailLiveData, busNameInput to studentsLiveData and
     * capacityInput to busLiveData.
     */
    public final InverseBindingListener firstInputListener;
    public final InverseBindingListener footerClickListener;

    /**
     * Click listeners. The first constructor argument of each is the case number onClick switches
     * on, and executeBindings attaches them to their views on the first pass.
     */
    public final DateNavigationClickListener mboundView1;

    public final DateNavigationClickListener mboundView2;

    public final DateNavigationClickListener mboundView3;

    public final DateNavigationClickListener mboundView4;

    public final DateNavigationClickListener mboundView5;

    public final DateNavigationClickListener mboundView6;
    public final InverseBindingListener passengerClickListener;
    /**
     * Bit 1<<n stands for the field registered in slot n: email 1, status 2, bus 4, students 8,
     * isSaving 0x10, isRefreshing 0x20, token 0x40, isLoading 0x80. 0x100 and 0x200 are part of
     * every field mask in executeBindings, and 0x200 alone gates listener attachment. Every read
     * and write is done under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ivLogo, 13);
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.ivBack, 15);
        sViewsWithIds.put(R.id.tvBack, 16);
        sViewsWithIds.put(R.id.tvGuardianDescription, 17);
        sViewsWithIds.put(R.id.tvGuardian, 18);
        sViewsWithIds.put(R.id.tvDriver, 19);
        sViewsWithIds.put(R.id.tvNotHaveAccount, 20);
        sViewsWithIds.put(R.id.tvDriverDescription, 21);
    }

    public RoleSelectionBinding(View view) {
        // Reads 22 views from the inflated tree into one array: slots 0 to 12 by binding tag and
        // the rest by the ids in sViewsWithIds. No binding component is passed.
        this(view, ViewDataBinding.mapBindings(null, view, 22, null, sViewsWithIds));
    }

    private RoleSelectionBinding(View view, Object[] objArr) {
        // The array positions decide which view each base-class field receives; objArr[0] is the
        // root ConstraintLayout, which only has its tag cleared below.
        super(view, (AppCompatButton) objArr[6], (AppCompatButton) objArr[3], (AppCompatButton) objArr[7], (CustomInputView) objArr[4], (CustomInputView) objArr[11],
                (CustomInputView) objArr[9], (ConstraintLayout) objArr[1], (ConstraintLayout) objArr[5], (ConstraintLayout) objArr[2],
                (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[12]);
        // A null view model or a null LiveData drops the typed text; nothing is queued to apply
        // later.
        this.firstInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = CustomInputView.getText(nameInput);
                StudentStatusViewModel viewModel = RoleSelectionBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData inputText = viewModel.emailLiveData;
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
            }
        };
        this.footerClickListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = CustomInputView.getText(busNameInput);
                StudentStatusViewModel viewModel = RoleSelectionBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData inputText = viewModel.studentsLiveData;
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
            }
        };
        this.passengerClickListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = CustomInputView.getText(capacityInput);
                StudentStatusViewModel viewModel = RoleSelectionBinding.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData inputText = viewModel.busLiveData;
                    if (inputText != null) {
                        inputText.setValue(text);
                    }
                }
            }
        };
        // Replaced below by exactly 0x200 under the lock, so the first executeBindings sees only
        // the full-pass bit. That bit still matches every field mask, so all fields are read and
        // registered on that pass.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate these views, so the tags no longer hold
        // binding markers.
        this.backButton.setTag(null);
        this.saveButton.setTag(null);
        this.deleteButton.setTag(null);
        this.busNameInput.setTag(null);
        this.nameInput.setTag(null);
        this.capacityInput.setTag(null);
        this.daysContainer.setTag(null);
        this.notificationContainer.setTag(null);
        this.scheduleContainer.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.yoursMentorButton.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, where the data binding
        // library finds it when starting from a view.
        view.setTag(R.id.dataBinding, this);
        this.mboundView3 = new DateNavigationClickListener(3, 0, this);
        this.mboundView1 = new DateNavigationClickListener(1, 0, this);
        this.mboundView5 = new DateNavigationClickListener(5, 0, this);
        this.mboundView4 = new DateNavigationClickListener(4, 0, this);
        this.mboundView6 = new DateNavigationClickListener(6, 0, this);
        this.mboundView2 = new DateNavigationClickListener(2, 0, this);
        // Marks the full-pass bit and schedules a pass that reads every field and attaches every
        // listener.
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Routes a click number to the view model. 1 fires driverEvents, 4 fires pickupEvents and 5
     * fires busEvents synchronously; 2, 3 and 6 launch checkEmail, login and sendEmail as
     * coroutines and return at once. With no view model, or a number outside 1 to 6, nothing
     * happens. From the attachment in executeBindings, 1 is daysContainer, 2 saveButton, 3
     * backButton, 4 deleteButton, 5 yoursMentorButton and 6 subtitleText.
     */
    @Override
    public final void onClick(int i) {
        switch (i) {
            case 1: {
                StudentStatusViewModel studentStatusViewModel = this.viewModel;
                if (studentStatusViewModel != null) {
                    studentStatusViewModel.driverEvents.invoke();
                }
                break;
            }
            case 2: {
                StudentStatusViewModel studentStatusViewModel2 = this.viewModel;
                if (studentStatusViewModel2 != null) {
                    // The launched job belongs to viewModelScope, so it is cancelled when the view
                    // model is cleared, not when the view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(studentStatusViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmailCheckSuspendKt.checkEmail(studentStatusViewModel2, continuation));
                }
                break;
            }
            case 3: {
                StudentStatusViewModel studentStatusViewModel3 = this.viewModel;
                if (studentStatusViewModel3 != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(studentStatusViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginSuspendKt.login(studentStatusViewModel3, continuation));
                }
                break;
            }
            case 4: {
                StudentStatusViewModel studentStatusViewModel4 = this.viewModel;
                if (studentStatusViewModel4 != null) {
                    studentStatusViewModel4.pickupEvents.invoke();
                }
                break;
            }
            case 5: {
                StudentStatusViewModel studentStatusViewModel5 = this.viewModel;
                if (studentStatusViewModel5 != null) {
                    studentStatusViewModel5.busEvents.invoke();
                }
                break;
            }
            case 6: {
                StudentStatusViewModel studentStatusViewModel6 = this.viewModel;
                if (studentStatusViewModel6 != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(studentStatusViewModel6), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmailSendSuspendKt.sendEmail(studentStatusViewModel6, continuation));
                }
                break;
            }
        }
    }

    /**
     * Only defers to the base class, which schedules executeBindings instead of running it on the
     * spot.
     */
    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so changes reported during the pass set
     * bits for the next pass instead of being lost. The first half re-reads each field whose bit
     * is set, registers it in its slot and keeps its value; updateRegistration drops the old
     * observation when the object differs. The second half applies values only to views whose bits
     * were set.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StudentStatusViewModel studentStatusViewModel = this.viewModel;
        String str2;
        int i;
        boolean z2;
        String str3;
        String str5;
        int i1;
        boolean z3;
        String str4;
        int i4;

        // The 0x3ff mask covers the eight field bits plus 0x100 and 0x200. With none set, every
        // value takes the default below, and no view is touched, because every apply step also
        // checks its bit.
        if ((0x3ffL & j) != 0) {
            if ((j & 0x301L) != 0) {
                MutableLiveData mutableLiveData;
                if (studentStatusViewModel != null) {
                    mutableLiveData = studentStatusViewModel.emailLiveData;
                } else {
                    mutableLiveData = null;
                }
                // Slot 0 makes later emailLiveData changes come back through onFieldChange with
                // slot 0, which sets bit 1 for the next pass.
                updateLiveDataRegistration(0, mutableLiveData);
                if (mutableLiveData != null) {
                    str4 = (String) mutableLiveData.getValue();
                } else {
                    str4 = null;
                }
            } else {
                str4 = null;
            }
            long j3 = j & 0x302L;
            // 8 is View.GONE; notificationContainer keeps it when isSaving is true.
            i4 = 8;
            if (j3 != 0) {
                MutableLiveData liveData;
                if (studentStatusViewModel != null) {
                    liveData = studentStatusViewModel.statusView;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                String value = liveData != null ? (String) liveData.getValue() : null;
                // A non-null status string shows subtitleText with 0 (VISIBLE). A null value, or
                // no view model, hides it with 8 (GONE).
                boolean z4 = value != null;
                if (j3 != 0) {
                    j |= z4 ? 2048L : 1024L;
                }
                i1 = z4 ? 0 : 8;
            } else {
                i1 = 0;
            }
            if ((j & 0x304L) != 0) {
                MutableLiveData liveData2;
                if (studentStatusViewModel != null) {
                    liveData2 = studentStatusViewModel.busLiveData;
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(2, liveData2);
                if (liveData2 != null) {
                    str5 = (String) liveData2.getValue();
                } else {
                    str5 = null;
                }
            } else {
                str5 = null;
            }
            if ((j & 0x308L) != 0) {
                MutableLiveData liveData3;
                if (studentStatusViewModel != null) {
                    liveData3 = studentStatusViewModel.studentsLiveData;
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(3, liveData3);
                if (liveData3 != null) {
                    str2 = (String) liveData3.getValue();
                } else {
                    str2 = null;
                }
            } else {
                str2 = null;
            }
            long j4 = j & 0x310L;
            if (j4 != 0) {
                ObservableBoolean observableFlag;
                if (studentStatusViewModel != null) {
                    observableFlag = studentStatusViewModel.isSaving;
                } else {
                    observableFlag = null;
                }
                // Uses updateRegistration, not the LiveData variant, because ObservableBoolean
                // reports through property-change callbacks.
                updateRegistration(4, observableFlag);
                boolean z5;
                if (observableFlag != null) {
                    z5 = observableFlag.get();
                } else {
                    z5 = false;
                }
                if (j4 != 0) {
                    j |= z5 ? 40960L : 20480L;
                }
                // isSaving true gives scheduleContainer 0 and notificationContainer 8; false, or a
                // missing flag, gives 8 and 0. Exactly one of the two is shown.
                i = z5 ? 0 : 8;
                if (!z5) {
                    i4 = 0;
                }
            } else {
                // These zeros are never applied: the visibility step checks the same 0x310 mask
                // that failed here.
                i = 0;
                i4 = 0;
            }
            if ((j & 0x320L) != 0) {
                ObservableBoolean observableFlag2;
                if (studentStatusViewModel != null) {
                    observableFlag2 = studentStatusViewModel.isRefreshing;
                } else {
                    observableFlag2 = null;
                }
                // A missing flag or view model reads as false, which disables backButton below.
                updateRegistration(5, observableFlag2);
                if (observableFlag2 != null) {
                    z3 = observableFlag2.get();
                } else {
                    z3 = false;
                }
            } else {
                z3 = false;
            }
            if ((j & 0x340L) != 0) {
                MutableLiveData liveData4;
                if (studentStatusViewModel != null) {
                    liveData4 = studentStatusViewModel.tokenLiveData;
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(6, liveData4);
                if (liveData4 != null) {
                    str3 = (String) liveData4.getValue();
                } else {
                    str3 = null;
                }
            } else {
                str3 = null;
            }
            if ((j & 0x380L) != 0) {
                ObservableBoolean observableFlag3;
                if (studentStatusViewModel != null) {
                    observableFlag3 = studentStatusViewModel.isLoading;
                } else {
                    observableFlag3 = null;
                }
                // A missing isLoading flag reads as false, which disables saveButton below.
                updateRegistration(7, observableFlag3);
                if (observableFlag3 != null) {
                    z2 = observableFlag3.get();
                } else {
                    z2 = false;
                }
            } else {
                z2 = false;
            }
        } else {
            z2 = false;
            i4 = 0;
            z3 = false;
            i1 = 0;
            str2 = null;
            i = 0;
            str4 = null;
            str5 = null;
            str3 = null;
        }
        // backButton's enabled state follows isRefreshing.
        if ((0x320L & j) != 0) {
            this.backButton.setEnabled(z3);
        }
        // Listeners are attached only on the initial full rebind.
        if ((0x200L & j) != 0) {
            // Attaching once is enough, because onClick and the inverse listeners read the current
            // viewModel field at event time; swapping the view model later needs no re-attachment.
            this.backButton.setOnClickListener(this.mboundView3);
            this.saveButton.setOnClickListener(this.mboundView2);
            this.deleteButton.setOnClickListener(this.mboundView4);
            // busNameInput's listener writes to studentsLiveData, the same LiveData whose value is
            // shown in busNameInput below.
            CustomInputView.setOnTextChangedListener(this.busNameInput, this.footerClickListener);
            CustomInputView.setOnTextChangedListener(this.nameInput, this.firstInputListener);
            CustomInputView.setOnTextChangedListener(this.capacityInput, this.passengerClickListener);
            this.daysContainer.setOnClickListener(this.mboundView1);
            this.yoursMentorButton.setOnClickListener(this.mboundView5);
            this.subtitleText.setOnClickListener(this.mboundView6);
        }
        if ((0x380L & j) != 0) {
            // saveButton's enabled state follows isLoading.
            this.saveButton.setEnabled(z2);
        }
        if ((j & 0x308L) != 0) {
            // Each input shows the LiveData its inverse listener writes to. A null value, from an
            // empty LiveData or from no view model, is passed through as null.
            CustomInputView.setText(this.busNameInput, str2);
        }
        if ((0x301L & j) != 0) {
            CustomInputView.setText(this.nameInput, str4);
        }
        if ((j & 0x304L) != 0) {
            CustomInputView.setText(this.capacityInput, str5);
        }
        if ((0x310L & j) != 0) {
            this.scheduleContainer.setVisibility(i);
            this.notificationContainer.setVisibility(i4);
        }
        if ((0x302L & j) != 0) {
            this.subtitleText.setVisibility(i1);
        }
        if ((j & 0x340L) != 0) {
            // titleText shows tokenLiveData's value.
            TextViewBindingAdapter.setText(this.titleText, str3);
        }
    }

    /**
     * True while any bit is set, including bits raised after the last pass took its snapshot.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * i is the registration slot and i2 is the property id that changed. Only id 0, meaning the
     * whole object changed, sets a bit, and the return value says whether one was set. Slot 7
     * (isLoading) is handled inline with bit 0x80.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        switch (i) {
            case 0: {
                MutableLiveData mutableLiveData = (MutableLiveData) obj;
                return onChangeViewModelEmailLiveData(i2);
            }
            case 1: {
                LiveData liveData = (LiveData) obj;
                return onChangeViewModelStatusView(i2);
            }
            case 2: {
                MutableLiveData liveData2 = (MutableLiveData) obj;
                return onChangeViewModelBusLiveData(i2);
            }
            case 3: {
                MutableLiveData liveData3 = (MutableLiveData) obj;
                return onChangeViewModelStudentsLiveData(i2);
            }
            case 4: {
                ObservableBoolean observableFlag = (ObservableBoolean) obj;
                return onChangeViewModelIsSaving(i2);
            }
            case 5: {
                ObservableBoolean observableFlag2 = (ObservableBoolean) obj;
                return onChangeViewModelIsRefreshing(i2);
            }
            case 6: {
                LiveData mutableLiveData2 = (LiveData) obj;
                return onChangeViewModelTokenLiveData(i2);
            }
            case 7: {
                ObservableBoolean observableFlag3 = (ObservableBoolean) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Each onChange method maps one slot to its bit, as listed for mDirtyFlags. A nonzero property
     * id is ignored and returns false.
     */
    public final boolean onChangeViewModelTokenLiveData(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsSaving(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEmailLiveData(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStudentsLiveData(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStatusView(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsRefreshing(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBusLiveData(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
}
