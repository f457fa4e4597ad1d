// Stand-in for media3's legacy Subtitle (media3 is not served): the parsed cues.
package subtitle;

import java.util.List;

public class Subtitle {
    public final List cues;

    public Subtitle(List cues) {
        this.cues = cues;
    }
}
