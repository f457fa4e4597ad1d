/*
 * Holds a tag and a value in final fields; only the tag goes through the constructor's null check,
 * so value may be null.
 */
package app.labels;

import core.Checks;

public final class TagInfo {
    public final String tag;

    public final String value;
    public TagInfo(String str, String str2) {
        Checks.checkNotNullParameter(str, "tag");
        this.tag = str;
        this.value = str2;
    }
}
