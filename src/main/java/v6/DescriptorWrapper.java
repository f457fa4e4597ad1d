/*
 * Holds one Descriptor in a final field, set once by the constructor.
 */
package v6;

import u6.Descriptor;

public final class DescriptorWrapper {
    public final Descriptor delegate;

    public DescriptorWrapper(Descriptor descriptor) {
        this.delegate = descriptor;
    }
}
