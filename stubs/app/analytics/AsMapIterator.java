// Stands in for a package-private part of Guava's AbstractMapBasedMultimap (com.google.guava:guava; the app's copy comes from ML Kit): iterates a MultimapAsMap's entries; remove() takes the key's values out of the multimap.
package app.analytics;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class AsMapIterator implements Iterator {
    public final MultimapAsMap asMap;
    public final Iterator delegate;
    public Collection current;

    public AsMapIterator(MultimapAsMap asMap) {
        this.asMap = asMap;
        this.delegate = asMap.backingMap.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        Map.Entry entry = (Map.Entry) delegate.next();
        current = (Collection) entry.getValue();
        return new AbstractMap.SimpleImmutableEntry(entry.getKey(), asMap.get(entry.getKey()));
    }

    @Override
    public void remove() {
        delegate.remove();
        asMap.owner.totalSize -= current.size();
        current.clear();
        current = null;
    }
}
