package app.preview;

import android.view.View;

import androidx.lifecycle.ViewModel;

import app.events.UnitEventLiveData;
import listener.ToolbarListener;

/**
 * State of the QR scanner screen: the toolbar's back icon fires events, which close the screen.
 */
public final class PreviewViewModel extends ViewModel implements ToolbarListener {
    public final PreviewViewModel toolbarListener = this;
    public final UnitEventLiveData events = new UnitEventLiveData();

    @Override
    public void onToolbarClicked(int state, View view) {
        events.trigger();
    }
}
