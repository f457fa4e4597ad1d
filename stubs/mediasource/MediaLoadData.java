// Stands in for media3's MediaLoadData (not served); passed through unchanged, no members are read.
package mediasource;

public class MediaLoadData {
}
