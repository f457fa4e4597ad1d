// Stand-in for the unknown value Dispatcher.reset stores (not served).
package deferred;

public class InsetsValue {
}
