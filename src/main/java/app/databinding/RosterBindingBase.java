package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.domain.model.BusRostering;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a roster list with an empty-state text. mRoster is held for subclasses to bind.
 */
public abstract class RosterBindingBase extends ViewDataBinding  {

    public BusRostering mRoster;

    public final RecyclerView mRecyclerView;

    public final AppCompatTextView mEmptyText;
    // The bus roster binding names the empty text this way.
    public final AppCompatTextView emptyTextView;
    // The rostering adapter reads the list under this name.
    public final RecyclerView recyclerView;
    // The adapters read the root view under this name.
    public final View root;

    public RosterBindingBase(View _root
        , RecyclerView recyclerView
        , AppCompatTextView emptyText) {
        super(null, _root, 0);
        this.root = _root;
        this.mRecyclerView = recyclerView;
        this.recyclerView = recyclerView;
        this.mEmptyText = emptyText;
        this.emptyTextView = emptyText;
    }
}
