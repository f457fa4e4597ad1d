/*
 * Plain mutable pair of a long timestamp and a float scale, with no logic.
 */
package app.core;

public final class TimedValue {
    public long timestamp;
    public float scale;
}
