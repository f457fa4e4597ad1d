// Stands in for media3's LoadEventInfo (not served); passed through unchanged, no members are read.
package mediasource;

public class LoadEventInfo {
}
