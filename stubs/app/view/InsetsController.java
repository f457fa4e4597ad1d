// Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl20 (core 1.9 has none): the view it works on.
package app.view;

import android.view.View;

public class InsetsController {
    public View view;

    public InsetsController(View view) {
        this.view = view;
    }
}
