package app.pickup;

/** Marks the parent fragment that PickupModeFragment refreshes after a change. */
public interface PickupModeListener {
}
