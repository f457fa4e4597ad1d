// Stands in for media3's MediaPeriodId (not served); passed through unchanged, no members are read.
package mediasource;

public class MediaPeriodId {
}
