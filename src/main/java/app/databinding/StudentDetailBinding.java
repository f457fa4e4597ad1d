/*
 * Binds an avatar text string, a Student and two Boolean flags to a row with an avatar view, an
 * image and three text views. Setters store a value, set one bit in mDirtyFlags and request a
 * rebind; executeBindings clears the bits under a lock and updates only the views whose bits were
 * set. No observable fields are registered, so changes made inside a bound Student do not start a
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

public final class StudentDetailBinding extends StudentAvatarBinding {

    /**
     * Gives untagged views slots 6 to 8 in the array mapBindings fills; slot 6, the separator, is
     * also passed to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 2 marks the avatar text, 4 secondaryFlag, 8 the student, 16 primaryFlag and 32 the first
     * full pass. Every check in executeBindings includes 32, so the initial value 32 makes every
     * block run once.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.barrierActions, 8);
    }

    public StudentDetailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private StudentDetailBinding(View view, Object[] objArr) {
        super(view, (CustomAvatarView) objArr[5], (AppCompatImageView) objArr[1], (View) objArr[6], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[4]);
        this.mDirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.avatarImage.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    // The setters store the flags here for the next pass.
    public Boolean primaryFlag;

    public Boolean secondaryFlag;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str3 = this.mAvatarText;
        Boolean bool = this.secondaryFlag;
        Student student2 = this.mStudent;
        Boolean bool2 = this.primaryFlag;
        // A null avatar text makes titleText INVISIBLE (4), which keeps its space. Any non-null
        // string, even an empty one, shows it.
        long j2 = j & 34;
        int i3 = 0;
        int i4;
        if (j2 != 0) {
            boolean z5 = str3 == null;
            if (j2 != 0) {
                j |= z5 ? 128L : 64L;
            }
            i4 = z5 ? 4 : 0;
        } else {
            i4 = 0;
        }
        long j4 = j & 36;
        int i2;
        if (j4 != 0) {
            // safeUnbox turns null into false, so an unset secondaryFlag hides subtitleText with 8
            // (GONE).
            boolean z6 = ViewDataBinding.safeUnbox(bool);
            if (j4 != 0) {
                j |= z6 ? 2048L : 1024L;
            }
            i2 = z6 ? 0 : 8;
        } else {
            i2 = 0;
        }
        String str;
        // The student's name feeds both avatarView's initials and detailText; with no student,
        // both get null.
        if ((j & 40) != 0 && student2 != null) {
            str = student2.getName();
        } else {
            str = null;
        }
        long j5 = j & 48;
        if (j5 != 0) {
            boolean z = ViewDataBinding.safeUnbox(bool2);
            if (j5 != 0) {
                j |= z ? 512L : 256L;
            }
            // primaryFlag true shows avatarImage; false or null hides it with 8 (GONE).
            if (!z) {
                i3 = 8;
            }
        }
        if ((j & 40) != 0) {
            CustomAvatarView.setInitials(this.avatarView, str);
            TextViewBindingAdapter.setText(this.detailText, str);
        }
        if ((j & 48) != 0) {
            this.avatarImage.setVisibility(i3);
        }
        if ((j & 36) != 0) {
            this.subtitleText.setVisibility(i2);
        }
        if ((j & 34) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str3);
            this.titleText.setVisibility(i4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Always false, because this binding observes no fields.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Property id 38 tells observers of this binding that the flag changed; the view itself
     * updates only in the scheduled pass.
     */
    @Override
    public final void setPrimaryFlag(Boolean bool) {
        this.primaryFlag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void setSecondaryFlag(Boolean bool) {
        this.secondaryFlag = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
}
