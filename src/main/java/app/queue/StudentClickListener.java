/*
 * Click listener for student rows whose behaviour depends on which constructor built it.
 * (callback, student) gives mode 0, a release click, and (student, callback) gives mode 1, a
 * selection toggle. onClick dispatches on mode to the matching static handler.
 */
package app.queue;

import android.view.View;

import app.viewholder.ItemViewHolder;

import kotlin.jvm.functions.Function2;

import com.valsavel.mobileapp.domain.model.Student;

public final class StudentClickListener implements View.OnClickListener {
   public final int mode;
   public final Function2 callback;
   public final Student student;

   public StudentClickListener(Function2 callback, Student student) {
      this.mode = 0;
      this.callback = callback;
      this.student = student;
   }

   public StudentClickListener(Student student, Function2 callback) {
      this.mode = 1;
      this.student = student;
      this.callback = callback;
   }

   public static void onReleaseClick(Function2 onReleaseClicked, Student student, View view) {
      // Passes the student's id and whether isInABus equals true.
      onReleaseClicked.invoke(student.getId(), core.Checks.areEqual(student.isInABus(), (Boolean)true));
   }

   public static void onStudentClick(Student student, Function2 onClicked, View view) {
      int defaultType = ItemViewHolder.DEFAULT_TYPE;
      // A student whose authorization status is not AUTHORIZED gets no callback at all.
      if (core.Checks.areEqual(student.getStatusAuthorization(), "AUTHORIZED")) {
         Boolean clicked = student.isClicked();
         boolean wasClicked;
         if (clicked != null) {
            wasClicked = clicked;
         } else {
            wasClicked = false;
         }

         // Inverts the current selection, reading null as false. So null or false becomes true,
         // and true becomes false.
         Boolean toggled = wasClicked ^ true;
         onClicked.invoke(student, toggled);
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
