// Stand-in for the unknown library target of Dispatcher kind 22 (not served).
package camera;

public class BaseBinding2 {
}
