/*
 * RecyclerView row holder whose binding field the constructor does not set; it stays null until
 * assigned from outside.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.TextBaseBinding;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public TextBaseBinding binding;

    public RowViewHolder(final View view) {
        super(view);
    }
}
