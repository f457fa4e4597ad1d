/*
 * Immutable pair of a name and a boolean flag, both set once at construction.
 */
package analytics;

public final class NamedFlag {
    public final boolean flag;
    public final String name;

    public NamedFlag(String name, boolean flag) {
        this.flag = flag;
        this.name = name;
    }
}
