/*
 * Binds a bell item that shows a title string in titleText and shows or hides contentGroup from a
 * nullable Boolean. setTitle and setVisible store the value, set a dirty bit under the object lock
 * and ask for a rebind. executeBindings later takes and clears the bits and updates only the views
 * whose bits were set. Bit 0x1 is the title, 0x2 the visibility flag and 0x4 the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valsavel.mobileapp.R;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BellBinding extends GroupItemBinding  {

    /**
     * Two views with no binding expression, found by id into slots 3 and 4 of the bindings array;
     * the base class receives only slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBell, 3);
        sViewsWithIds.put(R.id.ivBadge, 4);
    }

    public BellBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private BellBinding(View root, Object[] bindings) {
        super(root,
            (Group) bindings[2],
            (AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that were used to find these views, so the tags are not left on
        // them.
        this.contentGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
            synchronized(this) {
                // The all-ones field initializer runs before this body, so this overwrites it; the
                // first pass then has only bit 0x4, which passes both the 0x6 and 0x5 tests.
                this.mDirtyFlags = 0x4L;
            }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        int visibleJavaLangBooleanUnboxViewVisibleGone = 0;
        java.lang.Boolean visible = this.mVisible;
        boolean visibleJavaLangBooleanUnboxJavaLangBooleanUnbox = false;

        // Runs when visibility changed or on the first pass; safeUnbox turns null into false, so a
        // null flag hides contentGroup with GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            // read safeUnbox(visible)
            visibleJavaLangBooleanUnboxJavaLangBooleanUnbox = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x6L) != 0) {
                if(visibleJavaLangBooleanUnboxJavaLangBooleanUnbox) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(visible) ? View.VISIBLE : View.GONE
                visibleJavaLangBooleanUnboxViewVisibleGone = ((visibleJavaLangBooleanUnboxJavaLangBooleanUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.contentGroup.setVisibility(visibleJavaLangBooleanUnboxViewVisibleGone);
        }
        // Example: after only setTitle, the flags are 0x1, so the 0x6 test fails and the group
        // keeps its visibility while the title updates.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    // setVisible stores the flag here for the next pass.
    public java.lang.Boolean mVisible;

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never marks this binding dirty.
        return false;
    }
    // The count's text; like setVisible, it marks its bit so the next pass shows it.
    public final void setTitle(String value) {
        this.title = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void setVisible(java.lang.Boolean value) {
        this.mVisible = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}
