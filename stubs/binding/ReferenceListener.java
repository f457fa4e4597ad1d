// Stand-in for the data binding runtime's ObservableReference (not served).
package binding;

public interface ReferenceListener {
}
