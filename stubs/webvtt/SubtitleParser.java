// Stand-in for media3's WebvttCueParser (media3 is not served): cue settings (line only) and the cue text without tags.
package webvtt;

import java.util.List;
import java.util.regex.Pattern;

public final class SubtitleParser {
    public static final Pattern CUE_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    public static void parseSettings(String settings, TextCueBuilder builder) {
        for (String setting : settings.split("\\s+")) {
            if (setting.startsWith("line:")) {
                String value = setting.substring(5).split(",")[0];
                if (value.endsWith("%")) {
                    builder.line = Float.parseFloat(value.substring(0, value.length() - 1)) / 100f;
                    builder.lineType = 0;
                } else {
                    builder.line = Integer.parseInt(value);
                    builder.lineType = 1;
                }
            }
        }
    }

    public static CharSequence parseText(String id, String markup, List styles) {
        return markup.replaceAll("<[^>]*>", "");
    }
}
