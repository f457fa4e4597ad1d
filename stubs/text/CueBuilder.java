// Stands in for media3's Cue.Builder (not served): the line position fields and build().
package text;

public class CueBuilder {
    public float line = -3.4028235E38f;
    public int lineType = -2147483648;

    public Cue build() {
        return new Cue(line, lineType);
    }
}
