/*
 * Binds the student share sheet to a ManageStudentViewModel. It shows the selected student's name,
 * school and initials, hides the drivers list when that list is empty, and turns taps on the share
 * and scan rows into analytics and view model events. The selected student and the drivers list
 * are LiveData registered in slots 0 and 1, and their changes reach onFieldChange and set bits 1
 * and 2 of mDirtyFlags. executeBindings then refreshes only the views whose mask matches, and bit
 * 8 is the first full bind set by the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import java.util.List;

import app.analytics.AnalyticsLogger;
import app.binding.listener.ClickHandler;
import app.binding.listener.DateNavigationClickListener;
import app.student.manage.ManageStudentViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.Pair;

public final class StudentShareSheetBinding extends StudentListBaseBinding implements ClickHandler {

    /**
     * Maps the layout ids of untagged views to slots 7 to 26 of the array mapBindings fills, while
     * slots 0 to 6 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final DateNavigationClickListener secondClickHandler;
    public final DateNavigationClickListener firstClickHandler;
    // runtime
    public long mDirtyFlags = -1L;
    // The base class's views under this layout's names.
    private final LinearLayout share = firstLinearLayout;
    private final LinearLayout scan = secondLinearLayout;
    private final CoordinatorLayout constraints = coordinatorLayout;
    private final CustomAvatarView initials = avatarView;
    private final RecyclerView rvDrivers = secondRecyclerView;
    private final AppCompatTextView tvSchoolYearName = firstTextView;
    private final AppCompatTextView tvStudentName = secondTextView;

    static {
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(R.id.viewTopBottomSheet, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.tvManageStudent, 10);
        sViewsWithIds.put(R.id.containerStudent, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.tvInfoShareQr, 14);
        sViewsWithIds.put(R.id.tvInfoShareLink, 15);
        sViewsWithIds.put(R.id.ivShare, 16);
        sViewsWithIds.put(R.id.tvShareStudent, 17);
        sViewsWithIds.put(R.id.ivScan, 18);
        sViewsWithIds.put(R.id.tvScanStudent, 19);
        sViewsWithIds.put(R.id.containerPickupStudent, 20);
        sViewsWithIds.put(R.id.containerHeader, 21);
        sViewsWithIds.put(R.id.tvSchoolName, 22);
        sViewsWithIds.put(R.id.rvDays, 23);
        sViewsWithIds.put(R.id.containerManageOtherDrivers, 24);
        sViewsWithIds.put(R.id.containerHeaderManageOtherDrivers, 25);
        sViewsWithIds.put(R.id.tvManageDriver, 26);
    }

    /**
     * The array is sized at 27, one past the highest index, 26, used in sViewsWithIds.
     */
    public StudentShareSheetBinding(View rootView) {
        // initialize components
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 27, null, sViewsWithIds));
    }

    private StudentShareSheetBinding(View rootView, final Object[] bindings) {
        // initialize superclass
        super(rootView, (NestedScrollView) bindings[9], (LinearLayout) bindings[3], (LinearLayout) bindings[4],
                (CoordinatorLayout) bindings[0], (CustomAvatarView) bindings[6], (RecyclerView) bindings[23],
                (RecyclerView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // initialize
        this.share.setTag(null);
        this.scan.setTag(null);
        this.constraints.setTag(null);
        this.initials.setTag(null);
        this.rvDrivers.setTag(null);
        this.tvSchoolYearName.setTag(null);
        this.tvStudentName.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // listeners
        this.firstClickHandler = new DateNavigationClickListener(1, 0, this);
        this.secondClickHandler = new DateNavigationClickListener(2, 0, this);
        // invalidate
        synchronized (this) {
            // Only bit 8 is set, and every mask in executeBindings includes it, so the first pass
            // binds all views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int postion) {
        // A null view model drops either tap, and any other position does nothing.
        switch (postion) {
            case 1:
                if (mViewModel != null) {
                    Pair[] params = new Pair[2];
                    String encryptedStudentId = mViewModel.encryptedStudentId;
                    // A null encrypted id is logged as an empty string, but the share link event
                    // still receives the raw value, null included.
                    params[0] = new Pair("student_id_encrypted",
                            encryptedStudentId == null ? "" : encryptedStudentId);
                    Student student = (Student) mViewModel.selectedStudent.getValue();
                    String studentId = student != null ? student.getId() : null;
                    // A missing student or a missing id is also logged as an empty string.
                    params[1] = new Pair("student_id", studentId != null ? studentId : "");
                    AnalyticsLogger.logEvent("share_student_link", params);
                    mViewModel.shareLinkEvent.postEvent(mViewModel.encryptedStudentId);
                }
                break;
            case 2:
                if (mViewModel != null) {
                    // Posts whatever scanData holds at the moment of the tap, which may be null.
                    mViewModel.scanEvent.postEvent(mViewModel.scanData.getValue());
                }
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is selectedStudent and slot 1 is studentsDrivers, as registered in
        // executeBindings. Only fieldId 0 sets a bit; other ids leave the flags unchanged and
        // return false.
        switch (localFieldId) {
            case 0:
                return onStudentChanged(fieldId);
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public final boolean onStudentChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means changes made during this pass mark
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both LiveData holders are looked up before the flags are checked; with no view model the
        // text falls back to empty strings and the drivers list stays visible.
        MutableLiveData selectedStudent =
                (mViewModel != null) ? mViewModel.selectedStudent : null;
        MutableLiveData studentsDrivers =
                (mViewModel != null) ? mViewModel.studentsDrivers : null;
        Student student = null;
        List drivers = null;
        boolean getStudentsDriversNull = false;
        String studentName = null;
        boolean studentNameNull = false;
        String schoolName = null;
        boolean schoolNameNull = false;
        int NotificationsVisibility = 0;
        if ((dirtyFlags & 13L) != 0) {
            updateLiveDataRegistration(0, selectedStudent);
            student = (selectedStudent != null) ? (Student) selectedStudent.getValue() : null;
            if (student != null) {
                studentName = student.getName();
                schoolName = student.getSchoolName();
            }
            studentNameNull = (studentName == null);
            schoolNameNull = (schoolName == null);
            if ((dirtyFlags & 13L) != 0) {
                dirtyFlags |= studentNameNull ? 64L : 128L;
            }
            if ((dirtyFlags & 13L) != 0) {
                dirtyFlags |= schoolNameNull ? 256L : 512L;
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            updateLiveDataRegistration(1, studentsDrivers);
            drivers = (studentsDrivers != null) ? (List) studentsDrivers.getValue() : null;
            // Only an empty list counts here, so a null list yields false and the drivers list
            // stays visible.
            getStudentsDriversNull = (drivers != null) ? drivers.isEmpty() : false;
            if ((dirtyFlags & 14L) != 0) {
                dirtyFlags |= getStudentsDriversNull ? 32L : 16L;
            }
            // Example: an empty drivers list gives 8, View.GONE, while a list with one driver or a
            // null list gives 0, View.VISIBLE.
            NotificationsVisibility = getStudentsDriversNull ? 8 : 0;
        }
        String schoolNameText = null;
        String str_student = null;
        if ((dirtyFlags & 13L) != 0) {
            // A null name or school shows as empty text, while setInitials below still receives
            // the raw name, which may be null.
            schoolNameText = schoolNameNull ? "" : schoolName;
            str_student = studentNameNull ? "" : studentName;
        }
        if ((dirtyFlags & 8L) != 0) {
            this.share.setOnClickListener(this.firstClickHandler);
            this.scan.setOnClickListener(this.secondClickHandler);
            // The avatar style depends on no observed value, so it and the click listeners are
            // applied only on the first full bind.
            CustomAvatarView.setAvatarStyle(this.initials, AppCompatResources.getDrawable(this.initials.getContext(), R.drawable.bg_day_selected_new), getColorFromResource(this.initials, R.color.text_custom_header));
        }
        // Example: a selectedStudent change sets bit 1, which matches mask 13 but not 14, so only
        // the name, school and initials refresh.
        if ((dirtyFlags & 13L) != 0) {
            CustomAvatarView.setInitials(this.initials, studentName);
            TextViewBindingAdapter.setText(this.tvSchoolYearName, schoolNameText);
            TextViewBindingAdapter.setText(this.tvStudentName, str_student);
        }
        if ((dirtyFlags & 14L) != 0) {
            this.rvDrivers.setVisibility(NotificationsVisibility);
        }
    }
}
