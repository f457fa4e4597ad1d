// Stand-in for fragment's package-private FragmentStore: fragments by who.
package app.labels;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentStore {
    public final Map<String, Fragment> active = new HashMap<>();

    public Fragment findByWho(String who) {
        return active.get(who);
    }
}
