// Stands in for media3's BaseMediaSource (not served).
package mediasource;

public abstract class BaseMediaSource {
}
