// Stand-in for the media3 buffer of CompatWrapper kind 16 (media3 is not served).
package buffers;

public class DataBuffer {
}
