package app.binding.callback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

import app.analytics.AnimatorListenerBase;

import app.view.ViewCompat;
import app.view.ViewHelper;

/**
 * Kind selects the owner type: 0 is a FadeOwner, 1 a PopupOwner, and anything else an
 * ActionModeCallbackWrapper. The wrong owner type fails with ClassCastException.
 */
public final class FadeAnimationListener extends app.analytics.AnimatorListenerBase {
    public final int kind;
    public final Object owner;

    public FadeAnimationListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                FadeOwner fadeOwner = (FadeOwner) owner;
                // Restores full alpha, then detaches this listener and clears the animator
                // reference, so a later animation on the owner starts fresh and does not call back
                // here.
                fadeOwner.popup.contentView.setAlpha(1.0F);
                PopupOwner popupOwner = fadeOwner.popup;
                popupOwner.animator.setListener(null);
                popupOwner.animator = null;
                return;
            }
            case 1: {
                PopupOwner popupOwner = (PopupOwner) owner;
                popupOwner.contentView.setAlpha(1.0F);
                popupOwner.animator.setListener(null);
                popupOwner.animator = null;
                return;
            }
            default: {
                // Hides the content view (8 is View.GONE). It then either dismisses the popup
                // window or, with no window, invalidates the parent view.
                ActionModeCallbackWrapper actionModeCallbackWrapper = (ActionModeCallbackWrapper) owner;
                actionModeCallbackWrapper.host.contentView.setVisibility(8);
                PopupOwner popupOwner = actionModeCallbackWrapper.host;
                PopupWindow popupWindow = popupOwner.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (popupOwner.contentView.getParent() instanceof View) {
                    View parent = (View) popupOwner.contentView.getParent();
                    WeakHashMap animators = ViewCompat.viewAnimators;
                    ViewHelper.invalidateLayer(parent);
                }
                popupOwner.contentView.e();
                popupOwner.animator.setListener(null);
                popupOwner.animator = null;
                ViewGroup decorGroup = popupOwner.decorGroup;
                WeakHashMap animators = ViewCompat.viewAnimators;
                ViewHelper.invalidateLayer(decorGroup);
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                ((FadeOwner) owner).popup.contentView.setVisibility(0);
                return;
            }
            case 1: {
                PopupOwner popupOwner = (PopupOwner) owner;
                popupOwner.contentView.setVisibility(0);
                if (popupOwner.contentView.getParent() instanceof View) {
                    View parent = (View) popupOwner.contentView.getParent();
                    WeakHashMap animators = ViewCompat.viewAnimators;
                    ViewHelper.invalidateLayer(parent);
                }
                return;
            }
            default:
                return;
        }
    }
}
