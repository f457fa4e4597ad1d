/*
 * Wraps one CompositeHelper as settings and offers a shared DEFAULT built at class load from a new
 * SettingsBuilder, where a CompositeHelper(3) and the main looper fill any builder field still
 * null.
 */
package app.maps.core;

import android.os.Looper;

import app.labels.SettingsBuilder;

import app.ui.widgets.CompositeHelper;

public final class SettingsHolder
{
    public static final SettingsHolder DEFAULT;
    public final CompositeHelper settings;

    static
    {
        final SettingsBuilder builder = new SettingsBuilder();
        if ((CompositeHelper)builder.helper == null) {
            builder.helper = new CompositeHelper(3);
        }
        if ((Looper)builder.looper == null) {
            builder.looper = Looper.getMainLooper();
        }
        DEFAULT = new SettingsHolder((CompositeHelper)builder.helper, (Looper)builder.looper);
    }

    public SettingsHolder(CompositeHelper settings, Looper looper) {
        this.settings = settings;
    }
}
