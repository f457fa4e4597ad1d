// Stand-in for appcompat's WindowDecorActionBar, whose action-mode and hide-animation fields are package-private.
package app.binding.callback;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.ViewPropertyAnimatorCompatSet;
import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public class ActionBarController {
    public Context context;
    public ActionBarOverlayLayout overlayLayout;
    public ActionBarContainer container;
    public ActionBarContextView contextView;
    public View footer;
    public ActionMode actionMode;
    public ActionMode deferredMode;
    public ActionMode.Callback deferredCallback;
    public ViewPropertyAnimatorCompatSet currentAnimator;
    public boolean deferFinish;
    public boolean overlayMode;
    public boolean hideOnContentScroll;

    /**
     * Appcompat fades the toolbar and context view; this stub just sets the context view's
     * visibility at once.
     */
    public void animateToMode(boolean toActionMode) {
        contextView.setVisibility(toActionMode ? View.VISIBLE : View.GONE);
    }
}
