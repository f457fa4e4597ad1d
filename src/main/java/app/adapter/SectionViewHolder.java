package app.adapter;

import android.view.View;

import app.adapter.base.BaseViewHolder;
import app.databinding.EarlyReleaseBindingBase;

/**
 * The binding is not set by the constructor and stays null until assigned.
 */
public final class SectionViewHolder extends BaseViewHolder {
    public EarlyReleaseBindingBase binding;

    public SectionViewHolder(View view) {
        super(view);
    }
}
