/*
 * Builds a logging tag once, when the class loads, by passing ConstraintTrkngWrkr to WorkManager's
 * Logger.tagWithPrefix.
 */
package app.constraints;

import androidx.work.Logger;

import core.Checks;

public abstract class ConstraintTrackingTags {

   public static final String TAG;


   static {
      String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
      Checks.checkValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
      TAG = tag;
   }
}
