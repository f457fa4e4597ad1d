/*
 * Immutable list backed by an array in which only the first count slots belong to the list.
 * Indexing, copying and size all stop at count. EMPTY is one shared zero-length instance.
 */
package app.binding.adapters;

public final class RegularImmutableList extends BaseImmutableList {
   public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
   public final transient Object[] elements;
   public final transient int count;

   public RegularImmutableList(int count, Object[] elements) {
      this.elements = elements;
      this.count = count;
   }

   /**
    * Copies the count elements to the start of target and returns how many were written. target
    * must have at least count slots.
    */
   @Override
   public final int copyInto(Object[] target) {
      Object[] source = this.elements;
      int length = this.count;
      System.arraycopy(source, 0, target, 0, length);
      return length;
   }

   @Override
   public final int arrayEnd() {
      return this.count;
   }

   @Override
   public final int arrayStart() {
      return 0;
   }

   @Override
   public final Object get(int index) {
      // Rejects any index outside 0..count-1 with IndexOutOfBoundsException, so slots past count
      // are never read. getClass then throws NullPointerException if the slot holds null.
      java.util.Objects.checkIndex(index, this.count);
      Object element = this.elements[index];
      element.getClass();
      return element;
   }

   @Override
   public final Object[] backingArray() {
      return this.elements;
   }

   @Override
   public final int size() {
      return this.count;
   }
}
