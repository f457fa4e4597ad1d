/*
 * Holds one process-wide set of session fields, created lazily and starting with no session, zero
 * times and count, no crash flag and an empty property map.
 */
package analytics;

import java.util.HashMap;

public final class AppSessionState {
   public static AppSessionState instance;
   public AnalyticsConfiguration config;
   public HashMap properties;
   public SessionTracker tracker;
   public long sessionStartTime;
   public long sessionEndTime;
   public int sessionCount;
   public boolean sessionStarted;
   public boolean crashed;

   /**
    * Synchronized so that concurrent first calls build only one instance.
    */
   public static synchronized AppSessionState getInstance() {
      if(instance == null) {
         AppSessionState state = new AppSessionState();
         state.sessionStarted = false;
         state.sessionStartTime = 0L;
         state.sessionEndTime = 0L;
         state.sessionCount = 0;
         state.crashed = false;
         state.properties = new HashMap<>();
         instance = state;
      }

      return instance;
   }
}
