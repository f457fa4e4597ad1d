/*
 * Holds one Detail in a final field fixed at construction.
 */
package v6;

import u6.Detail;

public final class DetailWrapper {
    public final Detail delegate;

    public DetailWrapper(Detail detail) {
        this.delegate = detail;
    }
}
