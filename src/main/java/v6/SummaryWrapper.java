/*
 * Holds one Summary as a final delegate assigned at construction.
 */
package v6;

import u6.Summary;

public final class SummaryWrapper {
    public final Summary delegate;

    public SummaryWrapper(Summary summary) {
        this.delegate = summary;
    }
}
