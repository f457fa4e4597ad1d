/*
 * Holds the icon, list and two text views of a list header, together with a MessagesViewModel item
 * slot, and exposes each view under two names so code using either naming reaches the same object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.messages.MessagesViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBinding extends ViewDataBinding {
    // The root view under the name the screens read it by
    public final View root;

    public static final int DEFAULT_FLAGS;
    public final AppCompatImageView icon;
    public final RecyclerView list;
    public final RecyclerView listView;
    public MessagesViewModel mItemModel;
    public final AppCompatTextView title;
    public final AppCompatTextView titleHeader;
    // The expandable item binding names the views these ways.
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ListHeaderBinding(View rootView, AppCompatImageView icon,
            RecyclerView list, AppCompatTextView title,
            AppCompatTextView titleHeader) {
        // The super call reserves two observable slots for subclasses to register in.
        super(null, rootView, 2);
        this.root = rootView;
        // initialize
        this.icon = icon;
        // Each alias is the same view instance as its twin, so a change through one name shows
        // through the other.
        this.iconView = icon;
        this.list = list;
        this.listView = list;
        this.title = title;
        this.titleView = title;
        this.titleHeader = titleHeader;
        this.subtitleView = titleHeader;
    }
}
