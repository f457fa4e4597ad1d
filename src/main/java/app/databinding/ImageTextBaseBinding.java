/*
 * Abstract binding base for a layout with a button, an image and a text view, carrying a location
 * request view model for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import app.location.LocationRequestViewModel;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public static final int STATIC_FLAG = 0;

    public LocationRequestViewModel viewModel;
    public final AppCompatButton button;
    public final AppCompatImageView imageView;
    public final AppCompatTextView textView;
    // The location request dialog reads the text under this name.
    public final AppCompatTextView title;

    public ImageTextBaseBinding( View rootElement, AppCompatButton button, AppCompatImageView imageView, AppCompatTextView textView) {
        super(null, rootElement, 0);
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
        // Both title and textView refer to the same view object, so a change made through either
        // name shows on the one widget.
        this.title = textView;
    }
}
