// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a request a processor decides on.
package analytics;

public final class ToolbarMenuHolder {
}
