package app.schedule;

import android.view.View;

import adapters.BaseViewHolder;

import app.databinding.DayStatusBaseBinding;

public final class SettingsItemViewHolder extends BaseViewHolder {
    /**
     * The constructor does not set this; it stays null until assigned.
     */
    public DayStatusBaseBinding binding;

    public SettingsItemViewHolder(View view) {
        super(view);
    }
}
