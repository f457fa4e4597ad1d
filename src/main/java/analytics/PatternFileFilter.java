/*
 * FilenameFilter accepting names that the pattern matches in full, since Matcher.matches needs the
 * whole name to match rather than a substring.
 */
package analytics;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFileFilter implements FilenameFilter {
    public final int flags;
    public final Pattern pattern;

    public PatternFileFilter(Pattern pattern, int flags) {
        this.flags = flags;
        this.pattern = pattern;
    }

    @Override
    public final boolean accept(File file, String name) {
        int flags = this.flags;
        Pattern pattern = this.pattern;

        // Both branches do the same, so flags does not change the result.
        switch (flags) {
            case 0: return pattern.matcher(name).matches();
            default: return pattern.matcher(name).matches();
        }
    }
}
