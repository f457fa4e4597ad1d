package app.constraints;

import app.work.WorkLogger;

import core.Checks;

public abstract class ConstraintTrackingTags {

   public static final String TAG;


   static {
      // Resolved once at class load and checked non-null before TAG is assigned.
      String tag = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");
      Checks.checkValue(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
      TAG = tag;
   }
}
