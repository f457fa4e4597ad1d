package app.analytics;

/**
 * Whether the app process is in the background (no activity started), kept by the process
 * lifecycle observer and sent with school events as is_in_background.
 */
public final class BackgroundState {
    public static volatile boolean isInBackground;

    private BackgroundState() {
    }
}
