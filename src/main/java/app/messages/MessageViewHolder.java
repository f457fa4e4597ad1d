/*
 * Holds one list row's view; the constructor leaves binding null for the creator to fill.
 */
package app.messages;

import android.view.View;

import app.databinding.TitleBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public TitleBinding binding;
    public MessageViewHolder(View view) {
        super(view);
    }
}
