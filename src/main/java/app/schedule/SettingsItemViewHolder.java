/*
 * Holds one row view for a RecyclerView list; its binding is assigned after construction.
 */
package app.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DayStatusBaseBinding;

public final class SettingsItemViewHolder extends RecyclerView.ViewHolder {
    public DayStatusBaseBinding binding;

    public SettingsItemViewHolder(View view) {
        super(view);
    }
}
