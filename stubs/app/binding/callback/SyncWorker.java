// Stand-in for appcompat's package-private AppCompatDelegateImpl.AutoNightModeManager: what its broadcast receiver calls.
package app.binding.callback;

public abstract class SyncWorker {
    public abstract void onChange();
}
