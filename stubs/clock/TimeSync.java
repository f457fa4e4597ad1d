// Stand-in for media3's SntpClient (media3 is not served): whether the device clock offset is known, and the offset.
package clock;

public final class TimeSync {
    public static final Object LOCK = new Object();
    public static boolean initialized;
    public static long offsetMs;
}
