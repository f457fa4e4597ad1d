// Stand-in for appcompat's AppCompatDelegateImpl, whose action-mode members are package-private: what the callbacks read and set.
package app.binding.callback;

import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class WindowDelegate {
    public Window window;
    public ViewGroup subDecor;
    public ActionMode actionMode;
    public ActionBarContextView actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public AppCompatCallback modeListener;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    // Closing the action menu tells the window callback that the support action bar panel closed.
    public void closeMenu(MenuBuilder menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }

    // A closed panel is reported to the window callback unless the delegate is destroyed.
    public void callOnPanelClosed(int featureId, PanelState panel, android.view.Menu menu) {
        Window.Callback callback = window.getCallback();
        if (callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, panel.menu);
        }
    }

    // The status guard view is the delegate's own; without one the top inset stays as it is.
    public int updateStatusGuard(WindowInsetsCompat insets, android.graphics.Rect rectInsets) {
        return insets.getSystemWindowInsetTop();
    }

    // The delegate's back-callback registration follows the action mode; the stand-in registers none.
    public void updateBackCallback() {
    }
}
