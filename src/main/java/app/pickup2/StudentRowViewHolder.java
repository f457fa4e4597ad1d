/*
 * Row holder backed by SchoolItemBinding. The constructor only stores the view, so the binding
 * field stays null until it is assigned before the row is bound.
 */
package app.pickup2;

import android.view.View;

import app.databinding.SchoolItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class StudentRowViewHolder extends RecyclerView.ViewHolder {
    public static final int INITIAL_STATE = 0;
    public static final int $stable = 0;
    public SchoolItemBinding binding;

    public StudentRowViewHolder(View view) {
        super(view);
    }
}
