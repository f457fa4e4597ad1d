/*
 * RecyclerView holder wrapping a section view; the constructor leaves its public binding field
 * null until something assigns it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.EarlyReleaseBindingBase;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public EarlyReleaseBindingBase binding;

    public SectionViewHolder(View view) {
        super(view);
    }
}
