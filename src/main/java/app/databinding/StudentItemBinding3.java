/*
 * Binds one student row: the name, a subtitle, a label on the action button, a divider and three
 * visibility flags. Each setter stores its value, sets its own dirty bit, notifies a property id
 * and requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose bits are set. The constructor sets bit 0x40, which every mask in executeBindings includes,
 * so the first pass writes all views. Nothing observable is registered, so changes arrive only
 * through the setters.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.Student;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import core.Checks;
import androidx.core.content.res.ResourcesCompat;

public final class StudentItemBinding3 extends StudentFormBinding {

    // View id -> index in the bindings array
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.barrier, 5);
        VIEW_ID_MAP.put(R.id.avatar, 6);
    }

    public long mDirtyFlags = -1;

    public StudentItemBinding3(View view) {
        // Seven slots: the barrier and avatar come from the id map at 5 and 6, and the other five
        // views from layout tags at 0 to 4.
        this(view, mapBindings(null, view, 7, null, VIEW_ID_MAP));
    }

    private StudentItemBinding3(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[6], (AppCompatButton) bindings[4], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[1] );

        // Clears the tags mapBindings used to locate the five tagged views.
        this.actionButton.setTag(null);
        this.cardLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dividerView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x40 forces a full first pass; the value bits are 0x1 consent, 0x2 approved, 0x4
            // subtitle, 0x8 student, 0x10 active and 0x20 label.
            mDirtyFlags = 0x40L;
        }

        requestRebind();
    }

    // The setters below store the row values under these names for the next pass.
    public Boolean consentFlag;

    public Boolean approvedFlag;

    public Boolean activeFlag;

    public String classLabel;

    @Override
    public final void executeBindings() {
        Boolean valueRef1;
        Boolean boolObj2;
        String stringValue;
        Boolean boolObj3;
        int value7 = 0;
        int value3 = 0;
        int value8 = 0;
        String id = null;
        Student student2;
        long valueRef3;
        boolean value2;
        boolean value4;
        boolean value5;
        String stringValue3;
        boolean value6 = false;

        // The bits are taken and cleared under the lock, so a setter that runs during the pass
        // sets fresh bits for the next one.
        synchronized (this) {
            valueRef3 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        valueRef1 = this.consentFlag;
        boolObj2 = this.approvedFlag;
        stringValue3 = this.subtitle;
        student2 = this.student;
        boolObj3 = this.activeFlag;
        stringValue = this.classLabel;

        if ( (valueRef3 & 0x41) != 0 ) {
            // safeUnbox turns a null flag into false, so a null consent flag leaves the divider
            // VISIBLE (0).
            value2 = ViewDataBinding.safeUnbox(valueRef1);

            if ( (valueRef3 & 0x41) != 0 ) {
                if ( value2 ) {
                    valueRef3 |= 0x1000L;
                } else {
                    valueRef3 |= 0x800L;
                }
            }

            // INVISIBLE when the flag is set
            if ( value2 ) {
                value7 = 4;
            } else {
                value7 = 0;
            }
        }

        if ( (valueRef3 & 0x42) != 0 ) {
            value4 = ViewDataBinding.safeUnbox(boolObj2);

            if ( (valueRef3 & 0x42) != 0 ) {
                if ( value4 ) {
                    valueRef3 |= 0x100L;
                } else {
                    valueRef3 |= 0x80L;
                }
            }

            // An approved flag that is false or null hides the subtitle with GONE (8); true shows
            // it.
            if ( !value4 ) {
                value3 = 8;
            } else {
                value3 = 0;
            }
        }

        if ( (valueRef3 & 0x44) != 0 ) {
            boolean empty = false;
            // Only an exact empty string counts as empty. A null subtitle gives value6 true and
            // the medium font; "" gives the regular font.
            if ( stringValue3 != null ) {
                empty = stringValue3.equals("");
            }
            value6 = !empty;
        }

        if ( (valueRef3 & 0x48) != 0 ) {
            if ( student2 != null ) {
                // With no student the title text is set to null.
                id = student2.getName();
            }
        }

        if ( (valueRef3 & 0x50) != 0 ) {
            value5 = ViewDataBinding.safeUnbox(boolObj3);

            if ( (valueRef3 & 0x50) != 0 ) {
                if ( value5 ) {
                    valueRef3 |= 0x400L;
                } else {
                    valueRef3 |= 0x200L;
                }
            }

            // value8 stays 0, VISIBLE, when the active flag is true; false or null gives GONE (8)
            // for the action button.
            if ( !value5 ) {
                value8 = 8;
            }
        }

        if ( (valueRef3 & 0x60) != 0 ) {
            // The class label becomes the action button's text, refreshed when bit 0x20 or the
            // first-pass bit is set.
            TextViewBindingAdapter.setText(this.actionButton, stringValue);
        }

        if ( (valueRef3 & 0x50) != 0 ) {
            actionButton.setVisibility( value8);
        }

        if ( (valueRef3 & 0x48) != 0 ) {
            TextViewBindingAdapter.setText( this.titleView, id);
        }

        if ( (valueRef3 & 0x44) != 0 ) {
            // Medium font when a display name is present, regular otherwise
            AppCompatTextView translucence = this.titleView;
            Checks.checkNotNullParameter(translucence, "appCompatTextView");
            // Both fonts are looked up on each pass where bit 0x4 or 0x40 is set; value6 true
            // picks medium, false picks regular.
            Typeface typeface = ResourcesCompat.getFont(translucence.getContext(), R.font.asap_regular);
            Typeface surroundingSmallScale = ResourcesCompat.getFont(translucence.getContext(), R.font.asap_medium);
            translucence.setTypeface(Checks.areEqual(Boolean.valueOf(value6), Boolean.TRUE) ? surroundingSmallScale : typeface);

            // The subtitle text shares the 0x44 mask with the title font, so both update together.
            TextViewBindingAdapter.setText( this.subtitleView, stringValue3);
        }

        if ( (valueRef3 & 0x42) != 0 ) {
            subtitleView.setVisibility( value3);
        }

        if ( (valueRef3 & 0x41) != 0 ) {
            dividerView.setVisibility( value7);
        }

    }

    @Override
    public final boolean onFieldChange(int field, Object obj, int value) {
        // Returns false because this binding registers no observables.
        return false;
    }

    @Override
    public final void setSelected( Boolean value) {
        // Forwards the superclass setter to the consent setter, whose value drives the divider.
        setConsentFlag(value);
    }

    public final void setConsentFlag( Boolean value) {
        this.consentFlag = value;

        synchronized( this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 24 before scheduling the pass; each setter uses its
        // own id.
        notifyPropertyChanged( 24);

        requestRebind();
    }

    @Override
    public final void setEnabledFlag( Boolean value) {
        // Forwards to the approved setter, whose value drives subtitle visibility.
        setApprovedFlag(value);
    }

    public final void setApprovedFlag( Boolean value) {
        this.approvedFlag = value;

        synchronized( this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged( 40);

        requestRebind();
    }

    @Override
    public final void setVisibleFlag( Boolean value) {
        // Forwards to the active setter, whose value drives action button visibility.
        setActiveFlag(value);
    }

    public final void setActiveFlag( Boolean value) {
        this.activeFlag = value;
        synchronized( this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged( 42);

        requestRebind();
    }

    @Override
    public final void setStudent( Student student) {
        // Stored in the inherited student field and read for the title when bit 0x8 is set.
        this.student = student;

        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged( 45);

        requestRebind();
    }

    @Override
    public final void setStudentName( String student) {
        // The value is stored as the class label and shown on the action button.
        setClassLabel(student);
    }

    public final void setClassLabel( String student) {
        this.classLabel = student;

        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged( 49);

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized( this){
            if( (this.mDirtyFlags) != 0){
                return true;
            }
            return false;
        }
    }
}
