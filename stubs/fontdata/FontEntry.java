// Stand-in for a font family file entry of androidx.core (FontResourcesParserCompat): weight and italic.
package fontdata;

public class FontEntry {
    public int weight;
    public boolean italic;
}
