// Stand-in for the unknown deferred value holder of Dispatcher.reset (not served): value, waiting listeners, pending work.
package deferred;

import java.util.LinkedList;

public class DeferredValue {
    public InsetsValue value;
    public final LinkedList listeners = new LinkedList();
    public Object pending;
}
