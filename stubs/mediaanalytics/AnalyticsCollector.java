// Stands in for media3's AnalyticsCollector interface (not served).
package mediaanalytics;

public interface AnalyticsCollector {
}
