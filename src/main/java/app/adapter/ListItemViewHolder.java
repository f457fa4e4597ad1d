package app.adapter;

import android.view.View;

import app.adapter.base.BaseViewHolder;
import app.databinding.EarlyReleaseBinding;

/**
 * The binding is not set by the constructor and stays null until assigned.
 */
public final class ListItemViewHolder extends BaseViewHolder {
    public EarlyReleaseBinding binding;

    public ListItemViewHolder(View view) {
        super(view);
    }
}
