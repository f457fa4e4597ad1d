/*
 * Runs as a task that turns a recorded throwable into an exception report. execute gathers the
 * current context data and builds the report with the throwable's class name and an empty
 * breadcrumb list. It hands the report to the shared crash handler, then flushes the event queue
 * only when custom parameters were given.
 */
package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import context.ContextData;

public final class LogExceptionTask extends Task {
   public final String sessionId;
   public final long timestamp;
   public final String reason;
   public final Throwable throwable;
   public final Map customParams;

   public LogExceptionTask(String sessionId, long timestamp, String reason, Throwable throwable, HashMap customParams) {
      this.sessionId = sessionId;
      this.timestamp = timestamp;
      this.reason = reason;
      this.throwable = throwable;
      this.customParams = customParams;
   }

   @Override
   public final void execute() {
      HashMap data = ContextData.getData();
      EventSource crashHandler = Services.getInstance().crashHandler;
      String sessionId = this.sessionId;
      long timestamp = this.timestamp;
      String reason = this.reason;
      String className = this.throwable.getClass().getName();
      Throwable throwable = this.throwable;
      Map customParams = this.customParams;
      // Breadcrumbs are not gathered here, so every report carries an empty list.
      List breadcrumbs = Collections.emptyList();
      crashHandler.submit(new ExceptionReport(sessionId, timestamp, reason, className, throwable, data, customParams, breadcrumbs));
      if(this.customParams.isEmpty()) {
         // Only takes the queue lock; nothing is flushed without custom parameters.
         synchronized(EventQueue.class) {
         }
         return;
      }

      EventQueue.flush();
   }
}
