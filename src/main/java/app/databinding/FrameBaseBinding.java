package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the single frame container view. DEFAULT_VALUE is always 0.
 */
public abstract class FrameBaseBinding extends y1.p_2 {

    public static final int DEFAULT_VALUE;
    public final android.widget.FrameLayout frameContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public FrameBaseBinding(View view, FrameLayout frameContainer) {
        super(0, view, null);
        this.frameContainer = frameContainer;
    }
}
