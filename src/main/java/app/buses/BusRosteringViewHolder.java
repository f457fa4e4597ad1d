/*
 * Holds one bus rostering row view; MultiTypeAdapter assigns its binding right after construction
 * and reads it during binding.
 */
package app.buses;

import android.view.View;

import app.databinding.RosterBindingBase;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * ViewHolder for bus information
 */
public final class BusRosteringViewHolder extends ViewHolder {

	public RosterBindingBase binding;

	public BusRosteringViewHolder(View itemView) {
		super(itemView);
	}

}
