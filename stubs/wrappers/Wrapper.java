// Stand-in for the media3 holder of MultiTypeHolder type 17 (media3 is not served).
package wrappers;

public class Wrapper {
    public final int kind;

    public Wrapper(int kind) {
        this.kind = kind;
    }
}
