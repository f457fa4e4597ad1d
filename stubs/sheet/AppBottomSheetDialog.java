// Stand-in for Material BottomSheetDialog's private touch-outside state: the flags its outside-touch handler reads.
package sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AppBottomSheetDialog extends BottomSheetDialog {
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelOnTouchOutsideSet;

    public AppBottomSheetDialog(Context context) {
        super(context);
    }
}
