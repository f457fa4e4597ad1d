// Stand-in for androidx.core's private TypefaceCompatBaseImpl.StyleExtractor: weight and italic of a font entry.
package fonts;

public interface StyleExtractor {
    int getWeight(Object entry);

    boolean isItalic(Object entry);
}
