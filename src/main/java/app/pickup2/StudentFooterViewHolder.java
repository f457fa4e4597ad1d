/*
 * Footer row holder. The constructor only stores the view, so the binding field stays null until
 * it is assigned before use.
 */
package app.pickup2;

import android.view.View;

import app.databinding.StudentItemBinding4;
import androidx.recyclerview.widget.RecyclerView;

public final class StudentFooterViewHolder extends RecyclerView.ViewHolder {
    public StudentItemBinding4 binding;

    public StudentFooterViewHolder(View view) {
        super(view);
    }
}
