package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.valsavel.mobileapp.domain.model.Student;

/**
 * Base for a student row. The setters for checked and enabled are left to the subclass so it can
 * mark its own dirty bits. student has no setter here, so assigning it starts no rebind.
 */
public abstract class StudentItemBinding4 extends ViewDataBinding {
    public Boolean checked;
    public Student student;
    public final AppCompatImageView avatarIcon;
    public final View divider;
    public final RecyclerView daysList;
    public Boolean enabled;
    public final AppCompatTextView nameText;
    public final ConstraintLayout rowLayout;
    public final AppCompatTextView schoolText;

    public abstract void setChecked(Boolean checked);

    public abstract void setEnabled(Boolean enabled);

    public StudentItemBinding4(View rootView, ConstraintLayout rowLayout, AppCompatImageView avatarIcon, RecyclerView daysList, AppCompatTextView nameText, AppCompatTextView schoolText, View divider) {
        super(null, rootView, 0);
        this.rowLayout = rowLayout;
        this.avatarIcon = avatarIcon;
        this.daysList = daysList;
        this.nameText = nameText;
        this.schoolText = schoolText;
        this.divider = divider;
    }
}
