package app.binding.callback;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

import actionmode.ModeCallback;

import app.analytics.AnimatorListenerBase;

import app.view.ViewCompat;
import app.view.ViewHelper;

public final class OverlayHideListener extends app.analytics.AnimatorListenerBase {
    public final int kind;
    public final OverlayHost owner;

    public OverlayHideListener(OverlayHost overlayHost, int n) {
        this.kind = n;
        this.owner = overlayHost;
    }

    @Override
    public final void onAnimationEnd() {
        int kind = this.kind;
        OverlayHost overlayHost = this.owner;
        switch (kind) {
            case 0: {
                if (overlayHost.overlayMode) {
                    View footer = overlayHost.footer;
                    if (footer != null) {
                        footer.setTranslationY(0.0F);
                        overlayHost.container.setTranslationY(0.0F);
                    }
                }
                overlayHost.container.setVisibility(8);
                overlayHost.container.setTransitioning(false);
                overlayHost.currentAnimator = null;
                ModeCallback callback = overlayHost.callback;
                // The callback and its argument are cleared after close, so a second end event
                // cannot close it twice.
                if (callback != null) {
                    callback.close(overlayHost.callbackArg);
                    overlayHost.callbackArg = null;
                    overlayHost.callback = null;
                }
                ActionBarOverlayLayout overlayLayout = overlayHost.overlayLayout;
                if (overlayLayout != null) {
                    WeakHashMap animators = ViewCompat.viewAnimators;
                    ViewHelper.invalidateLayer(overlayLayout);
                }
                return;
            }
            default:
                // Any other kind only drops the animator reference and requests a new layout.
                overlayHost.currentAnimator = null;
                overlayHost.container.requestLayout();
                return;
        }
    }
}
