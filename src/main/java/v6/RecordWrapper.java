/*
 * Keeps one Record as a final delegate fixed at construction.
 */
package v6;

import u6.Record;

public final class RecordWrapper {
    public final Record delegate;

    public RecordWrapper(Record record) {
        this.delegate = record;
    }
}
