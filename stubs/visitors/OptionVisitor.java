// Stand-in for CameraX's Config.OptionMatcher (camera-core is not served): visits an option.
package visitors;

import config.ConfigOption;

public interface OptionVisitor {
    boolean onOptionMatched(ConfigOption option);
}
