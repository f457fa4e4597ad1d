/*
 * Abstract base binding for a layout whose only view is a text view, stored under both titleView
 * and textView; it registers no observables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatTextView textView;

    public TextViewBinding(View root, AppCompatTextView title) {
        super(null, root, 0);
        this.titleView = title;
        this.textView = title;
    }
}
