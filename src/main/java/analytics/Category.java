/*
 * Exposes one five-entry int array under two static names.
 */
package analytics;

public abstract class Category {
   public static final int[] $VALUES = new int[]{1, 2, 3, 4, 5};
   public static final int[] codes = $VALUES;

   protected Category() {
   }
}
