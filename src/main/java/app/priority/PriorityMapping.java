/*
 * Two-way mapping between datatransport Priority values and small integers: DEFAULT is 0, VERY_LOW
 * is 1 and HIGHEST is 2. The static block fills the HashMap first and then derives the SparseArray
 * from it, so both directions hold the same pairs.
 */
package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Iterator;

public abstract class PriorityMapping {
   public static final SparseArray valueToPriority = new SparseArray();
   public static final HashMap priorityToValue = new HashMap();

   static {
      priorityToValue.put(Priority.DEFAULT, 0);
      priorityToValue.put(Priority.VERY_LOW, 1);
      priorityToValue.put(Priority.HIGHEST, 2);
      Iterator iterator = priorityToValue.keySet().iterator();

      while(iterator.hasNext()) {
         Priority priority = (Priority)iterator.next();
         valueToPriority.append((Integer)priorityToValue.get(priority), priority);
      }

   }

   /**
    * Throws IllegalArgumentException for any integer without a mapping, such as 3 or -1.
    */
   public static Priority fromValue(int value) {
      Priority priority = (Priority)valueToPriority.get(value);
      if (priority != null) {
         return priority;
      } else {
         throw new IllegalArgumentException("Unknown Priority for value " + value);
      }
   }

   /**
    * Throws IllegalStateException for a Priority that is missing from the map, including null,
    * because HashMap.get then returns null.
    */
   public static int toValue(Priority priority) {
      Integer value = (Integer)priorityToValue.get(priority);
      if (value == null) {
         throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
      } else {
         return value;
      }
   }
}
