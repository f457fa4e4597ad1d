/*
 * Finishes animations of an ActionBarController's container, with kind choosing the steps. Kind 0
 * ends a hide: in overlay mode it undoes footer and container translation, makes the container
 * GONE and no longer transitioning, and drops the current animator. It then runs any deferred
 * onDestroyActionMode and refreshes insets on the overlay layout. Any other kind only drops the
 * animator and asks the container for a new layout.
 */
package app.binding.callback;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class OverlayHideListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final ActionBarController owner;

    /**
     * The owner comes first and the kind second here, the reverse of FadeAnimationListener's
     * constructor.
     */
    public OverlayHideListener(ActionBarController overlayHost, int n) {
        this.kind = n;
        this.owner = overlayHost;
    }

    @Override
    public final void onAnimationEnd(View view) {
        int kind = this.kind;
        ActionBarController overlayHost = this.owner;
        switch (kind) {
            case 0: {
                if (overlayHost.overlayMode) {
                    View footer = overlayHost.footer;
                    // Without a footer, the container's translation is left as it is, even in
                    // overlay mode.
                    if (footer != null) {
                        footer.setTranslationY(0.0F);
                        overlayHost.container.setTranslationY(0.0F);
                    }
                }
                overlayHost.container.setVisibility(8);
                overlayHost.container.setTransitioning(false);
                overlayHost.currentAnimator = null;
                // The deferred mode and callback are cleared right after the call, so a later hide
                // does not run the same callback again.
                ActionMode.Callback callback = overlayHost.deferredCallback;
                if (callback != null) {
                    callback.onDestroyActionMode(overlayHost.deferredMode);
                    overlayHost.deferredMode = null;
                    overlayHost.deferredCallback = null;
                }
                ActionBarOverlayLayout overlayLayout = overlayHost.overlayLayout;
                if (overlayLayout != null) {
                    ViewCompat.requestApplyInsets(overlayLayout);
                }
                return;
            }
            default:
                overlayHost.currentAnimator = null;
                overlayHost.container.requestLayout();
                return;
        }
    }
}
