package widgets;

import android.view.View;

import com.valsavel.mobileapp.presentation.widgets.CustomHeaderView;

import app.ui.widgets.PickupListener;

/** Kind 0 reports a tap on the header's description, any other kind a tap on its notification bell. */
public final class HeaderClickListener implements View.OnClickListener {
    private final CustomHeaderView view;
    private final int kind;

    public HeaderClickListener(CustomHeaderView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        PickupListener listener = view.getHeaderListener();
        if (listener == null) {
            return;
        }
        if (kind == 0) {
            listener.onDescriptionClick();
        } else {
            listener.onNotificationsClick();
        }
    }
}
