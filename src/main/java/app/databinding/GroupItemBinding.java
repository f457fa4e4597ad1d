/*
 * Holds a row made of a constraint Group and one text view, plus the title and visibility values
 * that a subclass binds through setVisible.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupItemBinding extends ViewDataBinding {

    public final Group contentGroup;

    public String title;

    public Boolean visible;

    public final AppCompatTextView valueText;
    // The bell binding names the text this way.
    public final AppCompatTextView titleText;

    public GroupItemBinding(View view, Group group, AppCompatTextView appCompatTextView) {
        super(null, view, 0);
        this.contentGroup = group;
        this.valueText = appCompatTextView;
        // valueText and titleText refer to the same text view, so a change made through either
        // name shows in the other.
        this.titleText = appCompatTextView;
    }

    public abstract void setVisible(Boolean bool);
}
