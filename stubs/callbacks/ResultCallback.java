// Stand-in for the library failure callback CompatWrapper implements (not served).
package callbacks;

public interface ResultCallback {
    void fail(Object reason);

    void onFailure(Throwable t);
}
