// Stands in for a package-private part of Guava's AbstractMapBasedMultimap (com.google.guava:guava; the app's copy comes from ML Kit): the multimap a MultimapAsMap views.
package app.analytics;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class BaseMultimap {
    public Map map;
    public int totalSize;

    public BaseMultimap(Map map) {
        this.map = map;
    }

    public Set keySet() {
        return map.keySet();
    }

    public void clear() {
        for (Object values : map.values()) {
            ((Collection) values).clear();
        }
        map.clear();
        totalSize = 0;
    }
}
