// Stands in for an internal class of the Flurry Analytics SDK (com.flurry.android:analytics, not served): a dispatcher that others fall back to.
package analytics;

public abstract class ParentDispatcher extends Dispatcher {
    public ParentDispatcher(ParentDispatcher parent, boolean runsInline) {
        super(parent, runsInline);
    }
}
