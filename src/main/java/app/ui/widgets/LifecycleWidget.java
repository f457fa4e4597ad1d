package app.ui.widgets;

/**
 * Marks the view models of the screens that observe their own lifecycle events.
 */
public interface LifecycleWidget {
}
