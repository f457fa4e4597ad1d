// Stands in for media3's Cue (not served): the line position and a builder copy of it.
package text;

public class Cue {
    public final float line;
    public final int lineType;

    public Cue(float line, int lineType) {
        this.line = line;
        this.lineType = lineType;
    }

    public CueBuilder toBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.line = line;
        builder.lineType = lineType;
        return builder;
    }
}
