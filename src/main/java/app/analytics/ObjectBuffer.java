/*
 * Growable array of non-null objects with copy-on-write sharing: add checks the element, grows the
 * array through ensureCapacity, then stores the element at size. When shared is set, the next
 * ensureCapacity copies the array first, so another holder keeps its contents. Both the growth
 * path and the copy path clear shared.
 */
package app.analytics;

import java.util.Arrays;

public abstract class ObjectBuffer {
    public Object[] elements;
    public int size;
    public boolean shared;

    public ObjectBuffer(int mode) {
        // Every mode, including 1, starts with four empty slots.
        switch (mode) {
            default:
                this.elements = new Object[4];
                this.size = 0;
                break;
            case 1:
                this.elements = new Object[4];
                this.size = 0;
                break;
        }
    }

    public final void add(Object element) {
        // getClass dereferences the element, so a null fails here before size changes.
        element.getClass();
        ensureCapacity(size + 1);
        int s = size;
        size = s + 1;
        elements[s] = element;
    }

    public final void ensureCapacity(int minCapacity) {
        Object[] oa = elements;
        if (oa.length < minCapacity) {
            int ol = oa.length;
            // Grows by about half plus one, so 4 slots become 7 and then 11. If that is still
            // short, the power of two at or above minCapacity is used, so 4 slots needing 20
            // become 32.
            int nl = ol + (ol >> 1) + 1;
            if (nl < minCapacity) {
                nl = Integer.highestOneBit(minCapacity - 1);
                nl += nl;
            }
            // An overflow to a negative length is clamped to the largest int.
            if (nl < 0) {
                nl = Integer.MAX_VALUE;
            }

            elements = Arrays.copyOf(oa, nl);
        } else if (!shared) {
            return;
        } else {
            // Copy before writing so a shared array is left untouched.
            elements = (Object[]) oa.clone();
        }

        this.shared = false;
    }
}
