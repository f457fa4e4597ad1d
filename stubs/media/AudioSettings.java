// Stand-in for media3's AudioAttributes (media3 is not served): the values its platform attributes are built from.
package media;

public class AudioSettings {
    public int contentType;
    public int flags;
    public int usage;
    public int allowedCapturePolicy = 1;
    public int spatializationBehavior;
}
