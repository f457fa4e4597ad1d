/*
 * Click handler for a student row that passes the student to onStudentClicked only when the row
 * was built clickable and the student is enabled.
 */
package app.pickup2;

import android.view.View;

import core.Checks;
import kotlin.jvm.functions.Function1;

import com.valsavel.mobileapp.domain.model.Student;

public final class StudentClickListener implements View.OnClickListener {
    public final boolean clickable;
    public final Student student;
    public final Function1 onStudentClicked;

    public StudentClickListener(boolean clickable, Student student, Function1 onStudentClicked) {
        this.clickable = clickable;
        this.student = student;
        this.onStudentClicked = onStudentClicked;
    }

    @Override
    public final void onClick(View view) {
        Checks.checkNotNullParameter(this.student, "$student");
        Checks.checkNotNullParameter(this.onStudentClicked, "$onStudentClicked");
        // getEnabled can return null, and comparing it with Boolean.TRUE treats null like false. A
        // student with an unknown enabled state therefore ignores taps.
        if (this.clickable && Checks.areEqual(this.student.getEnabled(), Boolean.TRUE)) {
            this.onStudentClicked.invoke(this.student);
        }
    }
}
