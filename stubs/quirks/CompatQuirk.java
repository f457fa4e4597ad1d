// Stand-in for a camera compatibility quirk (camera-camera2 is not served).
package quirks;

public class CompatQuirk {
}
