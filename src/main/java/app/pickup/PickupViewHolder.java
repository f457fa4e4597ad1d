package app.pickup;

import android.view.View;

import app.databinding.StudentListBinding2;

import androidx.recyclerview.widget.RecyclerView;

public final class PickupViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public StudentListBinding2 binding;

    public PickupViewHolder(View view) {
        super(view);
    }
}
