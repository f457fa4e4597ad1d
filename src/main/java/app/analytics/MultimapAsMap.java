/*
 * Presents a multimap's key-to-collection map as a java.util.Map whose reads and removals go
 * through the owning multimap. get wraps the stored list so it stays tied to its key, while remove
 * and clear keep the owner's totalSize in step with the collections they empty. Entry-set and
 * values views are created on first use and cached, and equals, hashCode and toString are
 * delegated to the backing map.
 */
package app.analytics;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class MultimapAsMap extends AbstractMap {

    public final transient Map backingMap;

    public final BaseMultimap owner;

    public transient AsMapEntries entrySetView;

    public transient AsMapValues valuesView;

    public MultimapAsMap(BaseMultimap owner, Map map) {
        this.owner = owner;
        this.backingMap = map;
    }

    public final Set getEntrySet() {
        AsMapEntries entries = this.entrySetView;
        if (entries == null) {
            entries = new AsMapEntries(this);
            this.entrySetView = entries;
        }
        return (Set) entries;
    }

    @Override
    public final Set entrySet() {
        return getEntrySet();
    }

    @Override
    public final WrappedList get(Object key) {
        Map map = this.backingMap;
        map.getClass();
        Object value = null;
        try {
            value = map.get(key);
        } catch (ClassCastException | NullPointerException e) {
            // keys the backing map cannot handle count as absent
        }
        Collection list = (Collection) value;
        if (list == null) {
            return null;
        }
        BaseMultimap multimap = this.owner;
        multimap.getClass();
        List values = (List) list;
        return values instanceof RandomAccess ? new RandomAccessWrappedList(multimap, key, values, null) : new WrappedList(multimap, key, values, null);
    }

    @Override
    public final Set keySet() {
        return this.owner.keySet();
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final Object remove(Object key) {
        // The values are copied into a new list, the owner's totalSize is reduced, and the stored
        // collection is cleared so that wrappers still holding it see it empty. For example,
        // removing a key with 2 values when totalSize is 5 leaves 3.
        Collection collection = (Collection) this.backingMap.remove(key);
        if (collection == null) {
            return null;
        }
        BaseMultimap multimap = this.owner;
        ((ListMultimapImpl) multimap).getClass();
        ArrayList arrayList = new ArrayList(3);
        arrayList.addAll(collection);
        multimap.totalSize -= collection.size();
        collection.clear();
        return arrayList;
    }

    @Override
    public final void clear() {
        BaseMultimap multimap = this.owner;
        // When this view covers the owner's top-level map, the owner's own clear is used.
        // Otherwise entries are removed one at a time through the view's iterator.
        if (this.backingMap == multimap.map) {
            multimap.clear();
            return;
        }
        AsMapIterator iterator = new AsMapIterator(this);
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // Keys the backing map rejects with ClassCastException or NullPointerException are
        // reported as absent instead of throwing.
        Map map = this.backingMap;
        map.getClass();
        boolean contains = false;
        try {
            contains = map.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            // keys the backing map cannot handle count as absent
        }
        return contains;
    }

    public final Collection getValues() {
        AsMapValues values = this.valuesView;
        if (values == null) {
            values = new AsMapValues(this);
            this.valuesView = values;
        }
        return (Collection) values;
    }

    @Override
    public final Collection values() {
        return getValues();
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares the backing map with the other object, so this view equals any map
        // with the same key-to-collection pairs.
        return this == other || this.backingMap.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override
    public final String toString() {
        return this.backingMap.toString();
    }
}
