// Stand-in for the unknown listener of Dispatcher.reset (not served).
package callbacks;

public interface ReadyListener {
    void onReady();
}
