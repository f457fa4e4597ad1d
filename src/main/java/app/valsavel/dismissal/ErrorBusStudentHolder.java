/*
 * Row holder for viewType 0. The adapter sets its binding field right after constructing it in
 * onCreateViewHolder.
 */
package app.valsavel.dismissal;

import android.view.View;

import app.databinding.TextViewBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ErrorBusStudentHolder extends RecyclerView.ViewHolder {
    public TextViewBinding binding;

    public ErrorBusStudentHolder(View view) {
        super(view);
    }
}
