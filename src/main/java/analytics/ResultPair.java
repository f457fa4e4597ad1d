/*
 * Immutable holder that pairs an int id with any value and implements Identified.
 */
package analytics;

public final class ResultPair implements Identified {
    public final int id;
    public final Object value;

    public ResultPair(int id, Object value) {
        this.id = id;
        this.value = value;
    }
}
