/*
 * Abstract binding base for a student row. It keeps the checked, enabled and student inputs and
 * also exposes each view except nameText under a second name. Subclasses pass the views in and
 * implement the checked and enabled setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.valsavel.mobileapp.domain.model.Student;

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
    // The student profile binding names the views by their layout ids.
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView driverIcon;
    public final RecyclerView guardianList;
    public final AppCompatTextView driverText;
    public final View selectionOverlay;
    // The adapters read the root view under this name.
    public final View rootView;

    public abstract void setChecked(Boolean checked);

    public abstract void setEnabled(Boolean enabled);

    public StudentItemBinding4(View rootView, ConstraintLayout rowLayout, AppCompatImageView avatarIcon, RecyclerView daysList, AppCompatTextView nameText, AppCompatTextView schoolText, View divider) {
        // Zero local fields means this base registers no observable fields of its own.
        super(null, rootView, 0);
        this.rootView = rootView;
        // Each alias holds the same view object: containerLayout is rowLayout, driverIcon is
        // avatarIcon, guardianList is daysList, driverText is schoolText and selectionOverlay is
        // divider.
        this.rowLayout = rowLayout;
        this.containerLayout = rowLayout;
        this.avatarIcon = avatarIcon;
        this.driverIcon = avatarIcon;
        this.daysList = daysList;
        this.guardianList = daysList;
        this.nameText = nameText;
        this.schoolText = schoolText;
        this.driverText = schoolText;
        this.divider = divider;
        this.selectionOverlay = divider;
    }
}
