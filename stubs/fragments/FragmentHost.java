// Stand-in for fragment's FragmentManager internals (package-private): pending permission requests and active fragments.
package fragments;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class FragmentHost {
    public final ArrayDeque pendingRequests = new ArrayDeque();
    public final Store store = new Store();

    public static class Store {
        public final Map<String, Fragment> active = new HashMap<>();

        public Fragment findActive(String who) {
            return active.get(who);
        }
    }
}
