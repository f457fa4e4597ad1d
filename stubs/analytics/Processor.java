// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a frame processor in a chain, deciding what to do with a request.
package analytics;

public interface Processor {
    int decide(ToolbarMenuHolder request);
}
