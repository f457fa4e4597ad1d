/*
 * Base fragment that points the shared network client's current activity at its host while the
 * fragment is started, and runs subclass view binding once the view exists.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.Checks;

import app.network.NetworkClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseFragment extends Fragment {

    public final Lazy tracker;

    public BaseFragment() {
        this.tracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorProvider(this, null, 7));
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity host = getActivity();
        if (host != null) {
            NetworkClient client = (NetworkClient) this.tracker.getValue();
            client.current = host;
        }
    }

    @Override
    public final void onStop() {
        FragmentActivity host = getActivity();
        if (host != null) {
            NetworkClient client = (NetworkClient) this.tracker.getValue();
            // Clears only while the host is still current, and does so before super.onStop, as
            // BaseActivity does.
            if (Checks.areEqual(client.current, host)) {
                client.current = null;
            }
        }
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated is final, so subclasses bind to the view from onCreateView here.
        bindViews();
    }

    public abstract void bindViews();
}
