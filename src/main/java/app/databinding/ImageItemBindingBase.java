/*
 * Abstract binding base that holds one image view for subclasses and observes nothing, since it
 * passes a local field count of zero.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBindingBase extends ViewDataBinding  {

    public final AppCompatImageView mImageView;

    public ImageItemBindingBase(View _root
        , AppCompatImageView imageView) {
        super(null, _root, 0);
        this.mImageView = imageView;
    }

}
