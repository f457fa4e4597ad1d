// Stand-in for the unknown library options of Dispatcher kind 27 (not served): whether the handler is on.
package util;

public class FeatureOptions {
    public boolean enabled;
}
