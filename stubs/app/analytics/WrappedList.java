// Stands in for a package-private part of Guava's AbstractMapBasedMultimap (com.google.guava:guava; the app's copy comes from ML Kit): a key's value list that keeps the multimap's total size.
package app.analytics;

import java.util.AbstractList;
import java.util.List;

public class WrappedList extends AbstractList {
    public final BaseMultimap owner;
    public final Object key;
    public final List delegate;
    public final Object ancestor;

    public WrappedList(BaseMultimap owner, Object key, List delegate, Object ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
        this.ancestor = ancestor;
    }

    @Override
    public Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        delegate.add(index, element);
        owner.totalSize++;
    }

    @Override
    public Object remove(int index) {
        Object removed = delegate.remove(index);
        owner.totalSize--;
        return removed;
    }
}
