package app.bus;

/** Marks the parent fragment that AddOrEditBusRosteringFragment reports to. */
public interface BusRosteringListener {
}
