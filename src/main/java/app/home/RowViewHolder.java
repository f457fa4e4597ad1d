package app.home;

import android.view.View;

import app.adapter.BaseViewHolder;
import app.databinding.TextBaseBinding;

public final class RowViewHolder extends BaseViewHolder {
    /**
     * Null until assigned after construction.
     */
    public TextBaseBinding binding;

    public RowViewHolder(final View view) {
        super(view);
    }
}
