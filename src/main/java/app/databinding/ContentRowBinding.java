/*
 * Gives callers direct references to a row's container layout, its title text view and its root
 * view. The super call passes a null binding component and registers zero observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentRowBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;

    public final AppCompatTextView titleText;
    // The adapters read the root view under this name.
    public final View rootView;

    public ContentRowBinding(View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(null, view, 0);
        this.rootView = view;
        this.containerLayout = constraintLayout;
        this.titleText = appCompatTextView;
    }
}
