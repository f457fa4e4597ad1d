/*
 * Holds the views of a bus list row and the Bus they show. A concrete subclass fills the views on
 * each rebind, and rootView gives the adapters the layout root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.valsavel.mobileapp.domain.model.Bus;

public abstract class AbstractBusBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public Bus bus;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    // The adapters read the root view under this name.
    public final View rootView;

    public AbstractBusBinding(View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // There is no binding component and there are zero observed local fields, because the row
        // only reads the plain bus field.
        super(null, view, 0);
        this.rootView = view;
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }
}
