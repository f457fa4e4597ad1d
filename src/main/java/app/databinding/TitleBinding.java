package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Abstract holder for a single title text, fixed at construction.
 */
public abstract class TitleBinding extends y1.p_2 {
    public final AppCompatTextView titleText;

    public TitleBinding(View view, AppCompatTextView appCompatTextView) {
        super(0, view, null);
        this.titleText = appCompatTextView;
    }
}
