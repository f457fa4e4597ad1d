// Stand-in for media3's ExtractorOutput (media3 is not served): where an extractor reports its seek map.
package androidx.media3.extractor;

public interface ExtractorOutput {
    void seekMap(SeekMap seekMap);
}
