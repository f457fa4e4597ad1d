// Stand-in for media3-ui's TrackSelectionView (media3 is not served): the views and selection state its click handler edits.
package androidx.media3.ui;

import android.content.Context;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackSelectionView extends LinearLayout {
    public CheckedTextView disableView;
    public CheckedTextView defaultView;
    public final HashMap overrides = new HashMap();
    public final List trackGroups = new ArrayList();
    public boolean isDisabled;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;

    public TrackSelectionView(Context context) {
        super(context);
    }

    /**
     * Sets only the disable and default views; the library also updates every track view.
     */
    public void updateViewStates() {
        if (disableView != null) disableView.setChecked(isDisabled);
        if (defaultView != null) defaultView.setChecked(!isDisabled && overrides.isEmpty());
    }
}
