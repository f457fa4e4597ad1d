// Stands in for a package-private part of Guava's AbstractMapBasedMultimap (com.google.guava:guava; the app's copy comes from ML Kit): the value collections of a MultimapAsMap.
package app.analytics;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class AsMapValues extends AbstractCollection {
    public final MultimapAsMap asMap;

    public AsMapValues(MultimapAsMap asMap) {
        this.asMap = asMap;
    }

    @Override
    public Iterator iterator() {
        AsMapIterator entries = new AsMapIterator(asMap);
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                return ((Map.Entry) entries.next()).getValue();
            }

            @Override
            public void remove() {
                entries.remove();
            }
        };
    }

    @Override
    public int size() {
        return asMap.backingMap.size();
    }
}
