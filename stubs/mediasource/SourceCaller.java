// Stands in for media3's MediaSource.MediaSourceCaller (not served).
package mediasource;

public interface SourceCaller {
}
