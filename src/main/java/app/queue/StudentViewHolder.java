/*
 * RecyclerView holder for a student row. The constructor leaves its binding field null until other
 * code assigns it.
 */
package app.queue;

import android.view.View;

import app.databinding.StudentFormBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class StudentViewHolder extends RecyclerView.ViewHolder {
   public StudentFormBinding binding;

   public StudentViewHolder(View view) {
      super(view);
   }
}
