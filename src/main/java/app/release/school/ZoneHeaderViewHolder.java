/*
 * Holder around a plain view; its binding field stays null until a caller assigns it.
 */
package app.release.school;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AvatarTextBinding;

public final class ZoneHeaderViewHolder extends RecyclerView.ViewHolder {
    public AvatarTextBinding binding;

    public ZoneHeaderViewHolder(View view) {
        super(view);
    }
}
