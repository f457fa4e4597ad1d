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

    Language(String code, String suffix) {
        this.code = code;
        this.suffix = suffix;
    }
}
