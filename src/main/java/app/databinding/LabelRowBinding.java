/*
 * Exposes a row's container layout and label text view to callers; the super call registers no
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabelRowBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;

    public final AppCompatTextView labelText;
    // The day status binding reads the views under these names.
    public final ConstraintLayout backgroundView;
    public final AppCompatTextView dayText;

    public LabelRowBinding(View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(null, view, 0);
        // backgroundView is the same object as containerLayout, and dayText is the same object as
        // labelText, so an update made under either name lands on one view.
        this.containerLayout = constraintLayout;
        this.backgroundView = constraintLayout;
        this.labelText = appCompatTextView;
        this.dayText = appCompatTextView;
    }
}
