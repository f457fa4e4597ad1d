package app.queue;

import android.view.View;

import app.databinding.StudentFormBinding;

import c5.b1_2;

/**
 * The view is passed straight through; binding starts null and is never assigned here.
 */
public final class StudentViewHolder extends b1_2 {
   public StudentFormBinding binding;

   public StudentViewHolder(View view) {
      super(view);
   }
}
