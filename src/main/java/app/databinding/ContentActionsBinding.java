/*
 * Abstract binding base for a layout with two buttons, a check box, an image and a text view, plus
 * a pickup option view model field. Subclasses pass the views in through the constructor and fill
 * the model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import pickup.PickupOptionViewModel;

public abstract class ContentActionsBinding extends ViewDataBinding {

    public static final int STATIC_FLAG = 0;

    public PickupOptionViewModel viewModel;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final AppCompatCheckBox checkBox;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;

    public ContentActionsBinding( View rootElement, AppCompatButton positiveButton, AppCompatButton negativeButton, AppCompatCheckBox checkBox, AppCompatImageView imageView, AppCompatTextView textView) {
        // One local observable slot is reserved, so slot index 0 is the only one a subclass can
        // register an observable under.
        super(null, rootElement, 1);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.textView = textView;
    }
}
