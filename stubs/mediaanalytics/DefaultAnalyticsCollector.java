// Stands in for media3's DefaultAnalyticsCollector (not served): the set of analytics listeners.
package mediaanalytics;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultAnalyticsCollector implements AnalyticsCollector {
    public final Set<Object> listeners = new CopyOnWriteArraySet<>();
}
