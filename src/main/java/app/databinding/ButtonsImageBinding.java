/*
 * Abstract binding for a screen with an image and a primary and a secondary button, with a
 * NewVersionViewModel held in viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.version.NewVersionViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsImageBinding extends ViewDataBinding {

    public final static int PLACEHOLDER_ID = 0;
    public final static int unusedFlag = PLACEHOLDER_ID;

    public NewVersionViewModel viewModel;

    public final AppCompatButton secondaryButton;

    public final AppCompatImageView imageView;

    public final AppCompatButton primaryButton;
    // The screens read the root view under this name.
    public final View mRoot;

    public ButtonsImageBinding(View _root,
                               AppCompatButton primaryButton,
                               AppCompatButton secondaryButton,
                               AppCompatImageView imageView) {
        super(null, _root, 0);
        // mRoot is the same root view handed to the base class, so either reference reaches the
        // layout root.
        this.mRoot = _root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
    }
}
