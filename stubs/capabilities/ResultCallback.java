// Stand-in for media3's AudioCapabilitiesReceiver (media3 is not served): the listener its HDMI receiver reports to.
package capabilities;

public abstract class ResultCallback {
    public Object options;
    public Object selection;

    public abstract void onResult(Object capabilities);
}
