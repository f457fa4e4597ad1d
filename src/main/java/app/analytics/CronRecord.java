/*
 * Copies a RecordBuilder's timestamp, category and three flags into final fields, casting each one
 * to its declared type.
 */
package app.analytics;

import builders.RecordBuilder;

public final class CronRecord {
    public final CronEntry category;

    public final Long timestamp;

    public final Boolean isActive;

    public final Boolean isPending;

    public final Boolean isEnabled;

    /**
     * Each cast throws ClassCastException if the builder holds a value of another type; null
     * values pass through unchanged.
     */
    public CronRecord(RecordBuilder queue) {
        this.timestamp = (Long) queue.timestamp;
        this.category = (CronEntry) queue.category;
        this.isActive = (Boolean) queue.active;
        this.isPending = (Boolean) queue.pending;
        this.isEnabled = (Boolean) queue.enabled;
    }

}
