/*
 * Holds one Snapshot in a final field set by the constructor.
 */
package v6;

import u6.Snapshot;

public final class SnapshotWrapper {
    public final Snapshot delegate;

    public SnapshotWrapper(Snapshot snapshot) {
        this.delegate = snapshot;
    }
}
