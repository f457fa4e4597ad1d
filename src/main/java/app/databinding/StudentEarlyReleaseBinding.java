/*
 * Binds a StudentEarlyRelease, a Boolean and a note string to a row with an avatar, two text views
 * and a divider. Setters store a value, set a dirty bit and request a rebind; executeBindings
 * applies only the parts whose bits are set. setSelectedFlag and setWho just forward to setChecked
 * and setSubtitle, so each pair shares one field, dirty bit and property id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.StudentEarlyRelease;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class StudentEarlyReleaseBinding extends EarlyReleaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks checked, 2 the release object, 4 the note and 8 the first full pass, which every
     * mask in executeBindings includes.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.barrier, 5);
    }

    public StudentEarlyReleaseBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private StudentEarlyReleaseBinding(View view, Object[] objArr) {
        super(view, (CustomAvatarView) objArr[4], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[2], (View) objArr[1]);
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    // setChecked and setSubtitle store their values here for the next pass.
    public Boolean checked;

    public String note;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean bool = this.checked;
        StudentEarlyRelease studentEarlyRelease = this.mStudentRelease;
        String str3 = this.note;
        long j4 = j & 9;
        int i = 0;
        // checked true makes the divider INVISIBLE (4); false or null leaves 0, so the divider
        // stays visible.
        if (j4 != 0) {
            boolean z = ViewDataBinding.safeUnbox(bool);
            if (j4 != 0) {
                j |= z ? 32L : 16L;
            }
            if (z) {
                i = 4;
            }
        }
        long j2 = j & 10;
        String str;
        // The student name fills both the avatar initials and titleText; with no release object,
        // both get null.
        if (j2 != 0 && studentEarlyRelease != null) {
            str = studentEarlyRelease.getStudentName();
        } else {
            str = null;
        }
        long j3 = j & 12;
        if (j2 != 0) {
            CustomAvatarView.setInitials(this.avatarView, str);
            TextViewBindingAdapter.setText(this.titleText, str);
        }
        if (j3 != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, str3);
        }
        if ((j & 9) != 0) {
            this.divider.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Always false: nothing here is registered as an observable field.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setSelectedFlag(Boolean bool) {
        setChecked(bool);
    }

    @Override
    public final void setWho(String str) {
        setSubtitle(str);
    }

    /**
     * Property id 24 is announced both for direct setChecked calls and for calls forwarded from
     * setSelectedFlag.
     */
    @Override
    public final void setChecked(Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String str) {
        this.note = str;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }
}
