/*
 * Writes the inherited text string into the text view during a binding pass; no observables are
 * watched.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleTextBinding2 extends TextItemBinding {

    /**
     * Starts at 0, so hasPendingBindings reports false and no text is written until a bit in the
     * 0x3 mask is set.
     */
    public long mDirtyFlags;

    public SingleTextBinding2(View view, AppCompatTextView textView) {
        super(view, textView);
    }

    @Override
    public final void executeBindings() {
        String str;
        long j;

        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        str = this.text;

        if ((j & 0x3) != 0) {
            TextViewBindingAdapter.setText( this.textView, str);
        }
    }

    @Override
    public final boolean onFieldChange(int field, Object obj, int value) {
        // Returns false: nothing is registered, so no field change triggers a pass.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags) != 0) {
                return true;
            }
            return false;
        }
    }
}
