// Stand-in for a camera compatibility quirk (camera-camera2 is not served): the value it carries.
package quirks;

public class CompatQuirk {
    public Object value;
}
