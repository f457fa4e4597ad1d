/*
 * Holds a swipeable student row and provides setChecked, which writes the pinned flag into the
 * row's binding and requests a rebind. binding must be set, and must be a StudentRowBinding,
 * before setChecked runs.
 */
package app.queuemode;

import android.view.View;

import app.databinding.StudentRowBinding;
import app.databinding.SwipeItemBindingBase;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ToggleViewHolder extends ViewHolder {
    public SwipeItemBindingBase binding;

    public ToggleViewHolder(View itemView) {
        super(itemView);
    }

    public final void setChecked(boolean checked) {
        SwipeItemBindingBase b = binding;
        Boolean val = checked;
        StudentRowBinding rowBinding = (StudentRowBinding) b;
        // isPinned is set before the dirty bit and the rebind request, so the rebind reads the new
        // value.
        rowBinding.isPinned = val;
        synchronized (rowBinding) {
            rowBinding.mDirtyFlags |= 0x4L;
        }
        rowBinding.notifyPropertyChanged(23);
        rowBinding.requestRebind();
    }
}
