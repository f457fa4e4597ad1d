// Stand-in for media3's SubtitleParser.OutputOptions (media3 is not served).
package subtitle;

public final class OutputOptions {
    public static OutputOptions allCues() {
        return new OutputOptions();
    }
}
