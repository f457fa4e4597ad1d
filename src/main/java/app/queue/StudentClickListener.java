package app.queue;

import android.view.View;

import app.viewholder.ItemViewHolder;

import ch.p_2;

import com.valsavel.mobileapp.domain.model.Student;

/**
 * One class serves two click kinds, chosen by constructor argument order: callback first gives
 * mode 0 (release), student first gives mode 1.
 */
public final class StudentClickListener implements View.OnClickListener {
   public final int mode;
   public final p_2 callback;
   public final Student student;

   public StudentClickListener(p_2 callback, Student student) {
      this.mode = 0;
      this.callback = callback;
      this.student = student;
   }

   public StudentClickListener(Student student, p_2 callback) {
      this.mode = 1;
      this.student = student;
      this.callback = callback;
   }

   public static void onReleaseClick(p_2 onReleaseClicked, Student student, View view) {
      onReleaseClicked.f(student.getId(), qa.a_2.a(student.getIsInABus(), (Boolean)true));
   }

   public static void onStudentClick(Student student, p_2 onClicked, View view) {
      int defaultType = ItemViewHolder.DEFAULT_TYPE;
      if (qa.a_2.a(student.getStatusAuthorization(), "AUTHORIZED")) {
         Boolean clicked = student.getIsClicked();
         boolean wasClicked;
         // A null click state counts as not clicked, so the first click on such a student passes
         // true.
         if (clicked != null) {
            wasClicked = clicked;
         } else {
            wasClicked = false;
         }

         Boolean toggled = wasClicked ^ true;
         onClicked.f(student, toggled);
      }

   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0:
            onReleaseClick(this.callback, this.student, view);
            break;
         default:
            onStudentClick(this.student, this.callback, view);
      }
   }
}
