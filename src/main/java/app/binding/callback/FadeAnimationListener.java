/*
 * Finishes and starts fade animations of an action mode view, with an integer kind choosing both
 * the owner's type and the steps taken. Kinds 0 and 1 reach the same WindowDelegate, through
 * FadeOwner.popup or directly. When the fade ends, both restore full alpha and drop the delegate's
 * fadeAnimator after detaching this listener. When it starts, both make the view visible, and kind
 * 1 also asks the view's parent to reapply insets. Any other kind expects an
 * ActionModeCallbackWrapper: when the fade ends it hides the view, dismisses the popup or
 * refreshes insets, ends the mode and clears the animator; at the start it does nothing.
 */
package app.binding.callback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

public final class FadeAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public FadeAnimationListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                FadeOwner fadeOwner = (FadeOwner) owner;
                fadeOwner.popup.actionModeView.setAlpha(1.0F);
                WindowDelegate popupOwner = fadeOwner.popup;
                // Detaching before nulling leaves the animator without this listener and the
                // delegate without an animator, so a later fade starts from a null fadeAnimator.
                popupOwner.fadeAnimator.setListener(null);
                popupOwner.fadeAnimator = null;
                return;
            }
            case 1: {
                WindowDelegate popupOwner = (WindowDelegate) owner;
                popupOwner.actionModeView.setAlpha(1.0F);
                popupOwner.fadeAnimator.setListener(null);
                popupOwner.fadeAnimator = null;
                return;
            }
            default: {
                ActionModeCallbackWrapper actionModeCallbackWrapper = (ActionModeCallbackWrapper) owner;
                actionModeCallbackWrapper.host.actionModeView.setVisibility(8);
                WindowDelegate popupOwner = actionModeCallbackWrapper.host;
                PopupWindow popupWindow = popupOwner.actionModePopup;
                // With a popup, the popup is dismissed; without one, a View parent is asked to
                // reapply insets, since the action mode view is now GONE (8).
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (popupOwner.actionModeView.getParent() instanceof View) {
                    View parent = (View) popupOwner.actionModeView.getParent();
                    ViewCompat.requestApplyInsets(parent);
                }
                popupOwner.actionModeView.killMode();
                popupOwner.fadeAnimator.setListener(null);
                popupOwner.fadeAnimator = null;
                ViewGroup decorGroup = popupOwner.subDecor;
                // subDecor reapplies insets last, after the mode is killed and the animator
                // cleared, whichever branch above ran.
                ViewCompat.requestApplyInsets(decorGroup);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ((FadeOwner) owner).popup.actionModeView.setVisibility(0);
                return;
            }
            case 1: {
                WindowDelegate popupOwner = (WindowDelegate) owner;
                popupOwner.actionModeView.setVisibility(0);
                if (popupOwner.actionModeView.getParent() instanceof View) {
                    View parent = (View) popupOwner.actionModeView.getParent();
                    ViewCompat.requestApplyInsets(parent);
                }
                return;
            }
            default:
                return;
        }
    }
}
