package app.ui.widgets;

/** Told of taps on a CustomHeaderView: its description, and its notification bell. */
public interface PickupListener {
    void onDismiss();

    void onNotificationsClick();
}
