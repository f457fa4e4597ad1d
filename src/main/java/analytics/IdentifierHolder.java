/*
 * Mutable holder for a single name string, with no behavior of its own.
 */
package analytics;

public final class IdentifierHolder {
    public String name;
}
