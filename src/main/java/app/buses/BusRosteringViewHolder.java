package app.buses;

import android.view.View;

import app.databinding.RosterBindingBase;
import app.recycler.BaseViewHolder;

/**
 * ViewHolder for bus information
 */
public final class BusRosteringViewHolder extends BaseViewHolder {

	/**
	 * Set by MultiTypeAdapter.onCreateViewHolder right after construction and null until then.
	 */
	public RosterBindingBase binding;

	public BusRosteringViewHolder(View itemView) {
		super(itemView);
	}

}
