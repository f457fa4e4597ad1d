// Stand-in for the media3 holder of MultiTypeHolder type 16 (media3 is not served).
package holders;

public class ByteHolder {
    public final int kind;

    public ByteHolder(int kind) {
        this.kind = kind;
    }
}
