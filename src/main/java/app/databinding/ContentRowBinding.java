package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract holder for a row's container layout and title text, both fixed at construction;
 * subclasses supply the views.
 */
public abstract class ContentRowBinding extends y1.p_2 {
    public final ConstraintLayout containerLayout;

    public final AppCompatTextView titleText;

    public ContentRowBinding(View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(0, view, null);
        this.containerLayout = constraintLayout;
        this.titleText = appCompatTextView;
    }
}
