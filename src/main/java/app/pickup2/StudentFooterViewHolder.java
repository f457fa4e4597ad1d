package app.pickup2;

import android.view.View;

import app.databinding.StudentItemBinding4;
import app.recycler.BaseViewHolder;

/**
 * Row holder that carries a StudentItemBinding4; binding stays null until the caller assigns it.
 */
public final class StudentFooterViewHolder extends BaseViewHolder {
    public StudentItemBinding4 binding;

    public StudentFooterViewHolder(View view) {
        super(view);
    }
}
