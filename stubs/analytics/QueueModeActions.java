// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the instant-app check state.
package analytics;

public final class QueueModeActions {
    public boolean instantApp;
    public boolean checked;

    public static void setInstantApp(QueueModeActions actions, boolean instantApp) {
        actions.instantApp = instantApp;
    }

    public static boolean isInstantApp(QueueModeActions actions) {
        return actions.instantApp;
    }

    public static void finishCheck(QueueModeActions actions) {
        actions.checked = true;
    }
}
