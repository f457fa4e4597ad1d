/*
 * Abstract binding base with text and enabled values; subclasses implement setText, and the
 * constructor reorders its arguments for the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    public String text;
    public Boolean enabled;

    public abstract void setText( String text);

    public TextBaseBinding(int field, View view, Object obj) {
        super(obj, view, field);
    }
}
