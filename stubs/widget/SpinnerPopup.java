// Stand-in for appcompat's package-private AppCompatSpinner.DropdownPopup: its spinner and adapter.
package widget;

import android.content.Context;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

public class SpinnerPopup extends ListPopupWindow {
    public final AppCompatSpinner spinner;
    public ListAdapter adapter;

    /**
     * Unlike appcompat's popup, this sets no anchor view and no modal mode.
     */
    public SpinnerPopup(Context context, AppCompatSpinner spinner) {
        super(context);
        this.spinner = spinner;
    }
}
