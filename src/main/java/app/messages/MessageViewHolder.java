package app.messages;

import android.view.View;

import app.databinding.TitleBinding;
import app.recycler.BaseViewHolder;

/**
 * View holder whose binding the constructor leaves null; callers assign it.
 */
public final class MessageViewHolder extends BaseViewHolder {
    public TitleBinding binding;
    public MessageViewHolder(View view) {
        super(view);
    }
}
