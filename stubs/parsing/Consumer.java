// Stand-in for media3's Consumer (media3 is not served).
package parsing;

public interface Consumer {
    void accept(Object value);
}
