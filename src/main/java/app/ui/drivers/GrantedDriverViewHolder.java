/*
 * Holds a granted-driver row's view and the data binding that the adapter assigns after creating
 * it and reads when binding a driver.
 */
package app.ui.drivers;

import android.view.View;

import app.databinding.AbstractDriverBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GrantedDriverViewHolder extends RecyclerView.ViewHolder {
    public AbstractDriverBinding binding;

    public GrantedDriverViewHolder(final View itemView) {
        super(itemView);
    }

    public static final int VIEW_TYPE = 0;
}
