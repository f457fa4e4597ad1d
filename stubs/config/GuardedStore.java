// Stand-in for CameraX's lock-guarded config store (camera-core is not served): its lock.
package config;

public class GuardedStore {
    public final Object lock;

    public GuardedStore(Object lock) {
        this.lock = lock;
    }
}
