/*
 * Holds a single attribute resource id in an int array for lookup.
 */
package resources;

public abstract class ResourceIds {
    public static final int[] attributeIds = {2130969690};
}
