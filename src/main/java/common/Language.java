package common;

/**
 * The languages the intro video is recorded in: the device language code each one matches and the
 * suffix of its video file.
 */
public enum Language {
    ENGLISH("en", "EN"),
    SPANISH("es", "ES");

    public final String code;
    public final String suffix;
    /** All constants in declaration order, as Kotlin's entries gives them. */
    public static final java.util.List<Language> entries = java.util.Arrays.asList(values());

    Language(String code, String suffix) {
        this.code = code;
        this.suffix = suffix;
    }
}
