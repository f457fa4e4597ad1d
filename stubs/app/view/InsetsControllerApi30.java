// Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl30 (core 1.9 has none): view or platform controller.
package app.view;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 extends InsetsController {
    public WindowInsetsController controller;

    public InsetsControllerApi30(View view) {
        super(view);
    }
}
