/*
 * Handles a car color picked from a popup. If the fragment has a selection host, the host is cast
 * to the home view model, and a coroutine is launched in that model's scope to save the chosen
 * color. The popup is dismissed whether or not a host exists.
 */
package app.popup;

import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelKt;
import app.home.CarColorSave;
import app.home.HomeViewModel;
import app.labels.CarColorFragment;
import app.ui.widgets.CarColorSelectionHost;
import app.ui.widgets.CarColorSelectionListener;

import com.valsavel.mobileapp.domain.model.CarColorType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CarColorPopupListener implements CarColorSelectionListener {
    public final PopupWindow popup;
    public final CarColorFragment fragment;

    public CarColorPopupListener(CarColorFragment fragment, PopupWindow popup) {
        this.fragment = fragment;
        this.popup = popup;
    }

    /**
     * The save runs on its own in the view model scope, so the popup closes without waiting for
     * it. The host must be a HomeViewModel or the cast throws ClassCastException.
     */
    public final void selectColor(CarColorType type) {
        CarColorSelectionHost host = this.fragment.selectionHost;
        if (host != null) {
            HomeViewModel viewModel = (HomeViewModel) host;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CarColorSave(viewModel, type, null));
        }
        this.popup.dismiss();
    }
}
