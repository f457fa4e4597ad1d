// Stands in for a package-private part of Guava's AbstractMapBasedMultimap (com.google.guava:guava; the app's copy comes from ML Kit): the entry set of a MultimapAsMap.
package app.analytics;

import java.util.AbstractSet;
import java.util.Iterator;

public final class AsMapEntries extends AbstractSet {
    public final MultimapAsMap asMap;

    public AsMapEntries(MultimapAsMap asMap) {
        this.asMap = asMap;
    }

    @Override
    public Iterator iterator() {
        return new AsMapIterator(asMap);
    }

    @Override
    public int size() {
        return asMap.backingMap.size();
    }
}
