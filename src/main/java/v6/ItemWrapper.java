/*
 * Keeps one Item in a final field assigned by the constructor.
 */
package v6;

import u6.Item;

public final class ItemWrapper {
    public final Item delegate;

    public ItemWrapper(Item item) {
        this.delegate = item;
    }
}
