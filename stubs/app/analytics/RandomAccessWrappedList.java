// Stands in for a package-private part of Guava's AbstractMapBasedMultimap (com.google.guava:guava; the app's copy comes from ML Kit): a WrappedList over a random-access list.
package app.analytics;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends WrappedList implements RandomAccess {
    public RandomAccessWrappedList(BaseMultimap owner, Object key, List delegate, Object ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
