package app.pickup2;

import android.view.View;

import app.databinding.SchoolItemBinding;
import app.recycler.BaseViewHolder;

/**
 * Row holder that carries a SchoolItemBinding; binding stays null until the caller assigns it.
 */
public final class StudentRowViewHolder extends BaseViewHolder {
    public static final int $stable = 0;
    public SchoolItemBinding binding;

    public StudentRowViewHolder(View view) {
        super(view);
    }
}
