// Stand-in for fragment's FragmentManager internals (package-private): launched requests and the fragment store.
package fragments;

import app.labels.FragmentStore;

import java.util.ArrayDeque;

public class FragmentHost {
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final FragmentStore fragmentStore = new FragmentStore();
}
