/*
 * Wraps an action mode callback. Every event is forwarded to the wrapped callback. Prepare and
 * destroy also update the host window: each asks for insets to be applied again, and destroy also
 * ends the popup and the view fade and clears the host's current mode.
 */
package app.binding.callback;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ActionModeCallbackWrapper implements ActionMode.Callback {

  public final WindowDelegate host;
  public final ActionMode.Callback wrapped;

  public ActionModeCallbackWrapper(WindowDelegate host, ActionMode.Callback labelInfo) {
    this.host = host;
    this.wrapped = labelInfo;
  }

  @Override
  public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
    return this.wrapped.onActionItemClicked(mode, item);
  }

  @Override
  public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {

    ViewGroup viewGroup = this.host.subDecor;
    // Insets are requested before the wrapped callback prepares the menu.
    ViewCompat.requestApplyInsets(viewGroup);

    return this.wrapped.onPrepareActionMode(mode, menu);
  }

  @Override
  public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
    return this.wrapped.onCreateActionMode(mode, menu);
  }

  @Override
  public final void onDestroyActionMode(ActionMode elemR) {

    ActionMode.Callback ilevelinfo = this.wrapped;
    // The wrapped callback finishes first, while host.actionMode still points at the ending mode.
    ilevelinfo.onDestroyActionMode(elemR);

    WindowDelegate host = this.host;

    if (host.actionModePopup != null) {
      // Removes a pending popup show, so the popup does not appear after the mode has ended.
      host.window.getDecorView().removeCallbacks(host.showActionModePopup);
    }

    if (host.actionModeView != null) {
      ViewPropertyAnimatorCompat animator = host.fadeAnimator;
      if (animator != null) {
        // Any running fade is cancelled, so the new fade to alpha 0 is the only animator that
        // host.fadeAnimator tracks.
        animator.cancel();
      }
      ViewPropertyAnimatorCompat fade = ViewCompat.animate(host.actionModeView);
      fade.alpha(0.0F);
      host.fadeAnimator = fade;
      fade.setListener(new FadeAnimationListener(2,this));

    }
    AppCompatCallback autoCompleteTextView = host.modeListener;
    if (autoCompleteTextView != null) {
      // The listener receives host.actionMode before the next line clears it.
      autoCompleteTextView.onSupportActionModeFinished(host.actionMode);
    }

    host.actionMode = null;
    ViewGroup viewGroup = host.subDecor;
    ViewCompat.requestApplyInsets(viewGroup);

    // Runs after actionMode is null, so the back callback update sees that no mode is active.
    host.updateBackCallback();
  }

}
