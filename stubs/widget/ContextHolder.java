// Stand-in for the unknown library callback type Dispatcher implements (not served).
package widget;

public interface ContextHolder {
}
