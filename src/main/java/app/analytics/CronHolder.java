/*
 * Casts the entry carried by a HeaderList to CronEntry and exposes it as a field.
 */
package app.analytics;

import headers.HeaderList;

public final class CronHolder {
    public final CronEntry record;

    public CronHolder(HeaderList queueItemViews) {
        this.record = (CronEntry) queueItemViews.entry;
    }
}
