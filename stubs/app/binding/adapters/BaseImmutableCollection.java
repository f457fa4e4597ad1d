// Stand-in for ML Kit's shaded Guava ImmutableCollection (barcode-scanning is not served): the base ImmutableSetBase extends.
package app.binding.adapters;

import java.util.AbstractCollection;

public abstract class BaseImmutableCollection extends AbstractCollection {
}
