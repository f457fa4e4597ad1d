/*
 * Immutable holder that bundles an int array, seven int values and a descriptor, each set once by
 * the constructor and exposed as public final fields.
 */
package output;

import descriptors.Descriptor;
import descriptors.RawDescriptor;

public final class AlertDialogHolder {

    public final int index;
    public final int limit;
    public final int[] values;
    public final int end;
    public final int count;
    public final Descriptor descriptor;
    public final int size;
    public final int start;

    /**
     * Parameters come in a different order from the fields, so callers must follow this order; the
     * array is stored by reference, and the RawDescriptor is kept under the Descriptor type.
     */
    public AlertDialogHolder(int index, int count, int[] values, int start, int end, int limit, int size, RawDescriptor descriptor) {
        this.index = index;
        this.values = values;
        this.count = count;
        this.start = start;
        this.end = end;
        this.limit = limit;
        this.size = size;
        this.descriptor = descriptor;
    }
}
