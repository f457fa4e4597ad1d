package app.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's dialogs and bottom sheets: subclasses bind their views in onViewCreated(View)
 * and pick their theme with setStyle(int).
 */
public abstract class BaseDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /**
     * Runs once the view exists; the default binds nothing.
     */
    public void onViewCreated(View view) {
    }

    /**
     * A normal-style dialog with the given theme; must run before the dialog is created.
     */
    public final void setStyle(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public final void applyStyle(int theme) {
        setStyle(theme);
    }
}
