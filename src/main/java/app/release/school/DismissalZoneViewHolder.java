/*
 * Recycler view holder that wraps the root of a toggle-field binding and keeps the binding so the
 * row's views can be reached.
 */
package app.release.school;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToggleFieldBinding;

public final class DismissalZoneViewHolder extends RecyclerView.ViewHolder {
    public static final int typeId = 0;
    public final ToggleFieldBinding binding;

    public DismissalZoneViewHolder(ToggleFieldBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
