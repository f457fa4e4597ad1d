/*
 * A RecyclerView holder for a student item row. The constructor leaves the binding field null, and
 * it is assigned separately after inflation.
 */
package app.viewholder;

import android.view.View;

import app.databinding.StudentItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public StudentItemBinding binding;

    public ItemViewHolder(View view) {
        super(view);
    }
}
