/*
 * Implements an action mode on top of an ActionBarController. Titles, subtitles and the custom
 * view are passed to the owner's context view, and menu events come back through a MenuBuilder
 * that calls this object. The mode is live only while it is the owner's actionMode. finish tears
 * it down and nulls the callback, after which menu events do nothing. When the owner defers
 * finishing, the mode and callback are stored on the owner instead of destroyed right away.
 */
package app.binding.callback;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {
  public final Context context;
  public final ActionBarController owner;
  /**
   * Holds the custom view weakly, so getCustomView returns null once the view has been collected.
   */
  public WeakReference customViewRef;
  public final MenuBuilder menu;
  /**
   * Set to null by finish; onMenuModeChange and onMenuItemSelected check for null before using it.
   */
  public ActionMode.Callback callback;

  public ToolbarActionMode(ActionBarController owner,Context context,app.binding.callback.ActionModeCallbackWrapper callback)
  {
    this.owner = owner;
    this.context = context;
    this.callback = callback;
    MenuBuilder menu = new MenuBuilder(context);
    menu.setDefaultShowAsAction(1);
    this.menu = menu;
    // Registering this object routes item selection and menu mode changes to the two callback
    // methods below.
    this.menu.setCallback(this);
  }

  @Override
  public final void onMenuModeChange(MenuBuilder menu) {
    if (this.callback == null) { return; }

    // Re-prepares the menu first, then opens the overflow menu on the context view.
    this.invalidate();

    ActionBarContextView actionBarContextView = this.owner.contextView;
    actionBarContextView.showOverflowMenu();
  }

  @Override
  public final void finish() {
    ActionBarController x = this.owner;
    // Finishing a mode that is no longer current does nothing, so a second finish call is ignored
    // once actionMode has been cleared.
    if(x.actionMode==this){
      if(x.deferFinish){
        // With deferFinish set, onDestroyActionMode is not called here; the owner keeps this mode
        // and its callback to finish later.
        x.deferredMode = this;
        x.deferredCallback = this.callback;
      }else{
        this.callback.onDestroyActionMode(this);
      }
      this.callback = null;
      // The callback is cleared before the context view animates out and closes, so menu events
      // during teardown do nothing.
      x.animateToMode(false);
      ActionBarContextView av = x.contextView;
      av.closeMode();

      x.overlayLayout.setHideOnContentScrollEnabled(x.hideOnContentScroll);
      x.actionMode = null;
    }
  }

  @Override
  public final View getCustomView() {
    WeakReference ref = this.customViewRef;
    if (ref != null) {
      return (View) ref.get();
    }
    return null;
  }

  @Override
  public final MenuBuilder getMenu() {
    return this.menu;
  }

  @Override
  public final MenuInflater getMenuInflater() {
    // A new inflater is created on each call, bound to this mode's context.
    return new SupportMenuInflater(this.context);
  }

  @Override
  public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
    ActionMode.Callback callback = this.callback;
    if (callback != null) {
      return callback.onActionItemClicked(this, menuItem);
    }
    return false;
  }

  @Override
  public final CharSequence getSubtitle() {
    return this.owner.contextView.getSubtitle();
  }

  @Override
  public final CharSequence getTitle() {
    return this.owner.contextView.getTitle();
  }

  @Override
  public final void invalidate() {
    // Only the current mode may re-prepare its menu.
    if(this.owner.actionMode != this){
      return;
    }else{
      MenuBuilder menu = this.menu;
      // Item-change notices are held back while the callback prepares the menu. The finally block
      // turns them back on even if prepare throws.
      menu.stopDispatchingItemsChanged();
      try {
        this.callback.onPrepareActionMode(this, menu);
      } finally {
        menu.startDispatchingItemsChanged();
      }
    }
  }

  @Override
  public final boolean isTitleOptional() {
    return this.owner.contextView.isTitleOptional();
  }

  @Override
  public final void setCustomView(View view) {
    this.owner.contextView.setCustomView(view);
    this.customViewRef = new WeakReference(view);
  }

  @Override
  public final void setSubtitle(int resId) {
    // The resource is resolved with the owner's context, not this mode's context.
    setSubtitle(this.owner.context.getResources().getString(resId));
  }

  @Override
  public final void setSubtitle(CharSequence charSequence) {
    this.owner.contextView.setSubtitle(charSequence);
  }

  @Override
  public final void setTitle(int resId) {
    setTitle(this.owner.context.getResources().getString(resId));
  }

  @Override
  public final void setTitle(CharSequence charSequence) {
    this.owner.contextView.setTitle(charSequence);
  }

  @Override
  public final void setTitleOptionalHint(boolean titleOptional) {
    // super keeps the hint, and the context view is updated to match.
    super.setTitleOptionalHint(titleOptional);
    this.owner.contextView.setTitleOptional(titleOptional);
  }
}
