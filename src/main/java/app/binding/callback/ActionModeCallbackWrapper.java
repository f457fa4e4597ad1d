package app.binding.callback;

import android.view.MenuItem;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import app.labels.LabelActionCallback;

import app.view.PropertyAnimator;
import app.view.ViewInsets;
import app.view.ViewSupport;

import menu.MenuModel;

import modes.ActionModeBase;
import modes.ActionModeCallback;

/**
 * Delegates to the wrapped callback and adds the window bookkeeping around prepare and destroy.
 */
public final class ActionModeCallbackWrapper implements ActionModeCallback {

  public final WindowDelegate host;
  public final ActionModeCallback wrapped;

  public ActionModeCallbackWrapper(WindowDelegate host, LabelActionCallback labelInfo) {
    this.host = host;
    this.wrapped = labelInfo;
  }

  @Override
  public final boolean onActionItemClicked(ActionModeBase mode, MenuItem item) {
    return this.wrapped.onActionItemClicked(mode, item);
  }

  @Override
  public final boolean onPrepareActionMode(ActionModeBase mode, MenuModel menu) {

    ViewGroup viewGroup = this.host.subDecor;
    WeakHashMap weakHashMap = ViewSupport.viewMap;
    // Insets are requested before the wrapped callback prepares the menu.
    ViewInsets.requestApplyInsets(viewGroup);

    return this.wrapped.onPrepareActionMode(mode, menu);
  }

  @Override
  public final boolean onCreateActionMode(ActionModeBase mode, MenuModel menu) {
    return this.wrapped.onCreateActionMode(mode, menu);
  }

  @Override
  public final void onDestroyActionMode(ActionModeBase elemR) {

    // The wrapped callback is destroyed before the host cleanup.
    ActionModeCallback ilevelinfo = this.wrapped;
    ilevelinfo.onDestroyActionMode(elemR);

    WindowDelegate host = this.host;

    if (host.actionModePopup != null) {
      host.window.getDecorView().removeCallbacks(host.showActionModePopup);
    }

    if (host.actionModeView != null) {
      PropertyAnimator animator = host.fadeAnimator;
      // Any running fade is cancelled so only the new fade-out to 0 runs.
      if (animator != null) {
        animator.cancel();
      }
      PropertyAnimator fade = ViewSupport.animate(host.actionModeView);
      fade.alpha(0.0F);
      host.fadeAnimator = fade;
      fade.setListener(new FadeAnimationListener(2,this));

    }
    ModeListener autoCompleteTextView = host.modeListener;
    if (autoCompleteTextView != null) {
      autoCompleteTextView.onActionModeFinished();
    }

    // Cleared before the insets request and back-callback update, so both run with no active mode.
    host.actionMode = null;
    ViewGroup viewGroup = host.subDecor;
    WeakHashMap weakHashMap = ViewSupport.viewMap;
    ViewInsets.requestApplyInsets(viewGroup);

    host.updateBackCallback();
  }

}
