package app.priority;

import android.util.SparseArray;

import app.transport.c_2;

import java.util.HashMap;
import java.util.Iterator;

import l.i0_2;

public abstract class PriorityMapping {
   public static final SparseArray valueToPriority = new SparseArray();
   public static final HashMap priorityToValue = new HashMap();

   static {
      priorityToValue.put(c_2.DEFAULT, 0);
      priorityToValue.put(c_2.VERY_LOW, 1);
      priorityToValue.put(c_2.HIGHEST, 2);
      Iterator iterator = priorityToValue.keySet().iterator();

      while(iterator.hasNext()) {
         c_2 priority = (c_2)iterator.next();
         valueToPriority.append((Integer)priorityToValue.get(priority), priority);
      }

   }

   public static c_2 fromValue(int value) {
      c_2 priority = (c_2)valueToPriority.get(value);
      if (priority != null) {
         return priority;
      } else {
         // Any value other than 0, 1 or 2 throws.
         throw new IllegalArgumentException(i0_2.j("Unknown Priority for value ", value));
      }
   }

   public static int toValue(c_2 priority) {
      Integer value = (Integer)priorityToValue.get(priority);
      if (value == null) {
         throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
      } else {
         return value;
      }
   }
}
