// Stands in for Guava's com.google.common.collect.Hashing.smearedHash (package-private there): spreads a hash code's bits.
package common;

public final class CollectionExtensions {
    private CollectionExtensions() {
    }

    public static int smearedHash(Object o) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) ((o == null ? 0 : o.hashCode()) * 0xcc9e2d51L), 15));
    }
}
