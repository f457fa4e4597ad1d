/*
 * Base for a binding whose layout holds one FrameLayout container. It keeps that view and the root
 * for subclasses, and tells ViewDataBinding there is no binding component and no observed field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final android.widget.FrameLayout frameContainer;
    // The screens read the root view under this name.
    public final View mRoot;

    static {
        DEFAULT_VALUE = 0;
    }

    public FrameBaseBinding(View view, FrameLayout frameContainer) {
        super(null, view, 0);
        this.mRoot = view;
        this.frameContainer = frameContainer;
    }
}
