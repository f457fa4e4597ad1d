// Stands in for media3's MaskingMediaSource, the wrapping source a playlist item holds (not served).
package mediasource;

public class WrappingMediaSource extends BaseMediaSource {
}
