package app.pickup2;

import android.view.View;

import core.Checks;
import app.functions.ClickCallback;

import com.valsavel.mobileapp.domain.model.Student;

/**
 * Click handler for one student row, fixed at construction to a student, a clickable flag and the
 * callback to notify.
 */
public final class StudentClickListener implements View.OnClickListener {
    public final boolean clickable;
    public final Student student;
    public final ClickCallback onStudentClicked;

    public StudentClickListener(boolean clickable, Student student, ClickCallback onStudentClicked) {
        this.clickable = clickable;
        this.student = student;
        this.onStudentClicked = onStudentClicked;
    }

    @Override
    public final void onClick(View view) {
        Checks.checkNotNullParameter(this.student, "$student");
        Checks.checkNotNullParameter(this.onStudentClicked, "$onStudentClicked");
        // The callback fires only when the row is clickable and getEnabled() equals Boolean.TRUE;
        // any other enabled value ignores the click.
        if (this.clickable && Checks.areEqual(this.student.getEnabled(), Boolean.TRUE)) {
            this.onStudentClicked.invoke(this.student);
        }
    }
}
