/*
 * Binds one student row. The checked flag shows or hides the separator, and the student's name,
 * clicked flag and authorization status drive the avatar, the icon, the title's visibility and the
 * subtitle's text and color. setChecked sets bit 0x1 under the lock and asks for a rebind;
 * executeBindings snapshots and clears the bits and recomputes only the groups whose bits are set.
 * Bit 0x4 is the student and 0x8 the first full pass, and no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StudentItemBinding2 extends StudentItemBinding  {

    public StudentItemBinding2(View root) {
        // No views are found only by id; all six slots come through the layout's binding tags, so
        // the id map is null.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, null));
    }
    private StudentItemBinding2(View root, Object[] bindings) {
        super(root,
            (ConstraintLayout) bindings[0],
            (CustomAvatarView) bindings[5],
            (AppCompatImageView) bindings[2],
            (View) bindings[1],
            (AppCompatTextView) bindings[3],
            (AppCompatTextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.avatarView.setTag(null);
        this.iconImage.setTag(null);
        this.separatorView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                // Replaces the all-ones field initializer, so the first pass runs with bit 0x8,
                // which both the 0x9 and 0xc masks include.
                this.mDirtyFlags = 0x8L;
            }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the first-pass bit.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setChecked call during the pass sets a new bit
        // and gets a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean authorizedJavaLangStringStudentStatusEqualsAUTHORIZED = false;
        int subtitleTextColor = 0;
        int iconImageVisibility = 0;
        java.lang.String studentStatusAuthorization = null;
        java.lang.String studentName = null;
        Student student = this.student;
        int textViewCompatColorResourceIdTextColorJavaLangBooleanCastInt = 0;
        java.lang.Boolean checked = this.mChecked;
        boolean textViewCompatColorResourceIdTextColorJavaLangBooleanCastIntStudentIsClickedUnboxNotZero = false;
        int viewVisibilityCheckedJavaLangBooleanCastInt = 0;
        int viewVisibilityInvisibleGone = 0;
        java.lang.Boolean studentIsClicked = null;
        boolean getValue = false;

        // Runs for a checked change or the first pass; safeUnbox maps null to false, so an unset
        // flag shows the separator, while true makes it INVISIBLE and keeps its space in the
        // layout.
        if ((dirtyFlags & 0x9L) != 0) {

                // read safeUnbox(checked)
                getValue = ViewDataBinding.safeUnbox(checked);
                if((dirtyFlags & 0x9L) != 0) {
                    if(getValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read safeUnbox(checked) ? View.INVISIBLE : View.VISIBLE
                viewVisibilityCheckedJavaLangBooleanCastInt = ((getValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Runs for a student change or the first pass; a null student leaves name, clicked flag
        // and status null, so the row shows the avatar, hides the icon and gets the unauthorized
        // look.
        if ((dirtyFlags & 0xcL) != 0) {

                if (student != null) {
                    // read student.name
                    studentName = student.getName();
                    // read student.isClicked
                    studentIsClicked = student.isClicked();
                    // read student.statusAuthorization
                    studentStatusAuthorization = student.getStatusAuthorization();
                }

                // read safeUnbox(student.isClicked)
                textViewCompatColorResourceIdTextColorJavaLangBooleanCastIntStudentIsClickedUnboxNotZero = ViewDataBinding.safeUnbox(studentIsClicked);
                if((dirtyFlags & 0xcL) != 0) {
                    if(textViewCompatColorResourceIdTextColorJavaLangBooleanCastIntStudentIsClickedUnboxNotZero) {
                            dirtyFlags |= 0x2080L;
                    }
                    else {
                            dirtyFlags |= 0x1040L;
                    }
                }

                // read safeUnbox(student.isClicked) ? View.INVISIBLE : View.VISIBLE
                viewVisibilityInvisibleGone = ((textViewCompatColorResourceIdTextColorJavaLangBooleanCastIntStudentIsClickedUnboxNotZero) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read safeUnbox(student.isClicked) ? View.VISIBLE : View.INVISIBLE
                iconImageVisibility = ((textViewCompatColorResourceIdTextColorJavaLangBooleanCastIntStudentIsClickedUnboxNotZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                    // read student.statusAuthorization.equals("AUTHORIZED")
                    authorizedJavaLangStringStudentStatusEqualsAUTHORIZED = studentStatusAuthorization != null && studentStatusAuthorization.equals("AUTHORIZED");
                // The status match is exact and case-sensitive, and a null status counts as not
                // authorized.
                if((dirtyFlags & 0xcL) != 0) {
                    if(authorizedJavaLangStringStudentStatusEqualsAUTHORIZED) {
                            dirtyFlags |= 0x820L;
                    }
                    else {
                            dirtyFlags |= 0x410L;
                    }
                }

                // read student.statusAuthorization.equals("AUTHORIZED") ? View.GONE : View.VISIBLE
                textViewCompatColorResourceIdTextColorJavaLangBooleanCastInt = ((authorizedJavaLangStringStudentStatusEqualsAUTHORIZED) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read student.statusAuthorization.equals("AUTHORIZED") ? text_blue : text_pending_email_new_color
                subtitleTextColor = ((authorizedJavaLangStringStudentStatusEqualsAUTHORIZED) ? (ViewDataBinding.getColorFromResource(subtitleText,R.color.text_blue)) : (ViewDataBinding.getColorFromResource(subtitleText,R.color.text_pending_email_new_color)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.separatorView.setVisibility(viewVisibilityCheckedJavaLangBooleanCastInt);
        }
        // Example: isClicked true with status "AUTHORIZED" gives avatar INVISIBLE, icon VISIBLE,
        // titleText GONE and a text_blue subtitle; isClicked false with any other status gives
        // avatar VISIBLE, icon INVISIBLE, titleText VISIBLE and text_pending_email_new_color.
        if ((dirtyFlags & 0xcL) != 0) {

            this.avatarView.setVisibility(viewVisibilityInvisibleGone);
            CustomAvatarView.setInitials(this.avatarView, studentName);
            // Avatar and icon use INVISIBLE rather than GONE when hidden, so each keeps its place
            // in the layout as they swap.
            this.iconImage.setVisibility(iconImageVisibility);
            this.titleText.setVisibility(textViewCompatColorResourceIdTextColorJavaLangBooleanCastInt);
            // subtitleText shows the name, the same string the avatar's initials are built from.
            TextViewBindingAdapter.setText(this.subtitleText, studentName);
            this.subtitleText.setTextColor(subtitleTextColor);
        }
    }

    // setChecked stores the flag here for the next pass.
    public java.lang.Boolean mChecked;

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }
    @Override
    public final void setChecked(java.lang.Boolean value) {
        this.mChecked = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property listeners before scheduling the rebind that moves the
        // value onto the separator.
        notifyPropertyChanged(24);
        requestRebind();
    }
}
