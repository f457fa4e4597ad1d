// Stand-in for the unknown library handler of Dispatcher kind 27 (not served): built from a context and options.
package app.binding.callback;

import android.content.Context;

import util.FeatureOptions;

public final class OptionsHandler {
    public final Context context;
    public final FeatureOptions options;

    public OptionsHandler(Context context, FeatureOptions options) {
        this.context = context;
        this.options = options;
    }
}
