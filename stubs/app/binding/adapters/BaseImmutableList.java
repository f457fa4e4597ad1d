// Stand-in for ML Kit's shaded Guava ImmutableList (barcode-scanning is not served): the array view RegularImmutableList gives.
package app.binding.adapters;

import java.util.AbstractList;

public abstract class BaseImmutableList extends AbstractList {
    public abstract int copyInto(Object[] target);

    public abstract int arrayEnd();

    public abstract int arrayStart();

    public abstract Object[] backingArray();
}
