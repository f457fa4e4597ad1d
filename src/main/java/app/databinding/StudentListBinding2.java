/*
 * Abstract binding base for a titled student list. It keeps the title input and the list and title
 * views, and StudentsBinding2 writes the title into titleText during its binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class StudentListBinding2 extends ViewDataBinding {
    public String title;
    public final RecyclerView studentList;
    public final AppCompatTextView titleText;

    public StudentListBinding2(View rootView, RecyclerView studentList, AppCompatTextView titleText) {
        super(null, rootView, 0);
        this.studentList = studentList;
        this.titleText = titleText;
    }
}
