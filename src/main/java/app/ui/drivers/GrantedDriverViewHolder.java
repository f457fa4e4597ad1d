package app.ui.drivers;

import android.view.View;

import app.databinding.AbstractDriverBinding;

import recycler.BaseViewHolder;

/**
 * Row holder for a granted driver. The adapter sets its binding right after construction.
 */
public final class GrantedDriverViewHolder extends BaseViewHolder {
    public AbstractDriverBinding binding;

    public GrantedDriverViewHolder(final View itemView) {
        super(itemView);
    }

    public static final int VIEW_TYPE = 0;
}
