/*
 * Header row holder. The constructor only stores the view, so the AvatarItemBinding field stays
 * null until it is assigned before use.
 */
package app.pickup2;

import android.view.View;

import app.databinding.AvatarItemBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class StudentHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public AvatarItemBinding binding;

    public StudentHeaderViewHolder(View view) {
        super(view);
    }
}
