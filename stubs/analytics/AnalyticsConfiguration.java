// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): the session's configuration.
package analytics;

public final class AnalyticsConfiguration {
}
