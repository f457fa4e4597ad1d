// Stand-in for appcompat's AppCompatDelegateImpl, whose action-mode members are package-private: what the callbacks read and set.
package app.binding.callback;

import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;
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

    // The delegate's back-callback registration follows the action mode; the stand-in registers none.
    public void updateBackCallback() {
    }
}
