package app.base;

import android.view.View;

import app.analytics.LazyFactory;

import core.Checks;

import fragment.HostActivity;
import fragment.HostFragment;

import lang.LazyMode;
import lang.LazyValue;

import network.NetworkClient;

/**
 * Tracks the host activity as the network client's current one while this fragment is started.
 * Index 7 resolves the NetworkClient.
 */
public abstract class BaseFragment extends HostFragment {

    public final LazyValue tracker;

    public BaseFragment() {
        this.tracker = LazyFactory.create(LazyMode.SYNCHRONIZED, new ServiceLocatorProvider(this, null, 7));
    }

    @Override
    public void onStart() {
        // Sets calledSuper directly instead of calling super.onStart.
        this.calledSuper = true;
        HostActivity host = getHostActivity();
        if (host != null) {
            NetworkClient client = (NetworkClient) this.tracker.getValue();
            client.current = host;
        }
    }

    @Override
    public final void onStop() {
        HostActivity host = getHostActivity();
        if (host != null) {
            NetworkClient client = (NetworkClient) this.tracker.getValue();
            // Cleared only if it still points at this host, so another screen's registration is
            // left alone.
            if (Checks.areEqual(client.current, host)) {
                client.current = null;
            }
        }
        this.calledSuper = true;
    }

    @Override
    public final void onViewCreated(View view) {
        bindViews();
    }

    public abstract void bindViews();
}
