// Stand-in for play-services-measurement's flag table (not served): the flags the receiver reads.
package measurement;

public final class Flags {
    public static final Object TRIGGER_NOTIFICATIONS = "measurement.trigger_notifications";
}
