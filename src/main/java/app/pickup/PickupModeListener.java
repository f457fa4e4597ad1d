package app.pickup;

/** Marks the parent fragment that PickupModeFragment refreshes after a change. */
public interface PickupModeListener {
    // The parent's own view model, refreshed after a change.
    StudentPickupViewModel getViewModel();
}
