/*
 * Gives immutable sets the java.util.Set equality and hash rules on top of
 * BaseImmutableCollection. Equality is decided by size plus membership, and the hash is a sum of
 * element hashes. As a result, these sets compare equal to any other Set holding the same
 * elements.
 */
package app.binding.adapters;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends BaseImmutableCollection implements Set {
   public transient BaseImmutableList asList;

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         if (other instanceof Set) {
            Set set = (Set)other;

            // If containsAll throws NullPointerException or ClassCastException, for example
            // because the other set rejects a null or a foreign type, the sets count as unequal
            // and nothing propagates.
            try {
               int size = this.size();
               if (size == set.size()) {
                  boolean containsAll = this.containsAll(set);
                  if (containsAll) {
                     return result;
                  }
               }
            } catch (NullPointerException | ClassCastException ignored) {
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Sums element hashes, counting null as 0, so the result does not depend on iteration order.
      // For example, the Integers {1, 2} give 1 + 2 = 3.
      int hash = 0;
      int elementHash;
      for(Iterator iterator = this.iterator(); iterator.hasNext(); hash += elementHash) {
         Object element = iterator.next();
         if (element != null) {
            elementHash = element.hashCode();
         } else {
            elementHash = 0;
         }
      }

      return hash;
   }
}
