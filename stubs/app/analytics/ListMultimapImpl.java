// Stands in for a package-private part of Guava's AbstractMapBasedMultimap (com.google.guava:guava; the app's copy comes from ML Kit): a multimap whose values per key are lists.
package app.analytics;

import java.util.Map;

public final class ListMultimapImpl extends BaseMultimap {
    public ListMultimapImpl(Map map) {
        super(map);
    }
}
