/*
 * Row holder for one school in the release popup list; it keeps the row binding that SchoolAdapter
 * fills in.
 */
package app.release.school;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DaysListBinding;

public final class ManualSchoolViewHolder extends RecyclerView.ViewHolder {
    public final DaysListBinding binding;

    public ManualSchoolViewHolder(DaysListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
