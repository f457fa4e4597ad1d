package listener;

import android.view.View;

/** Told when the back icon of a CustomToolbarBlueView is tapped. */
public interface ToolbarListener {
    void onToolbarClicked(int state, View view);
}
