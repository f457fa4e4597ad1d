/*
 * Holds one Entry as a final delegate set at construction.
 */
package v6;

import u6.Entry;

public final class EntryWrapper {
    public final Entry delegate;

    public EntryWrapper(Entry entry) {
        this.delegate = entry;
    }
}
