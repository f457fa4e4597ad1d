// Stand-in for media3's WebvttCueInfoBuilder (media3 is not served): the cue text and its settings as a cue builder.
package webvtt;

import text.CueBuilder;

public class TextCueBuilder {
    public CharSequence text;
    public float line = -3.4028235E38f;
    public int lineType = -2147483648;

    public CueBuilder toCueBuilder() {
        CueBuilder builder = new CueBuilder();
        builder.line = line;
        builder.lineType = lineType;
        return builder;
    }
}
