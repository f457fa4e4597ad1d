package app.ui.widgets;

/**
 * The CustomHeaderView's listener: a tap on the notification count and a tap on the description.
 */
public interface PickupListener {
    void onNotificationsClick();

    void onDescriptionClick();
}
