// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): an object used as a lock.
package analytics;

public final class LockToken {
    public final int id;

    public LockToken(int id) {
        this.id = id;
    }
}
