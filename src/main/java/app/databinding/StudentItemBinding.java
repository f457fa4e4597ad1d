/*
 * Holds a student row made of an avatar, an icon, a separator and two text views inside a
 * container, plus the Student and checked values a subclass binds through setChecked. The root
 * view is kept by the superclass and stored again in rootView.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;
import androidx.databinding.ViewDataBinding;

public abstract class StudentItemBinding extends ViewDataBinding {

    public Boolean checked;

    public final CustomAvatarView avatarView;

    public final ConstraintLayout containerLayout;

    public final AppCompatImageView iconImage;

    public Student student;

    public final View separatorView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;
    // The adapters read the root view under this name.
    public final View rootView;

    /**
     * Arguments come in the order container, avatar, icon, separator, title, subtitle. The two
     * text views share a type, so swapping them still compiles but shows the values in the wrong
     * places.
     */
    public StudentItemBinding(View view, ConstraintLayout constraintLayout, CustomAvatarView customAvatarView, AppCompatImageView appCompatImageView, View view2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(null, view, 0);
        this.rootView = view;
        this.containerLayout = constraintLayout;
        this.avatarView = customAvatarView;
        this.iconImage = appCompatImageView;
        this.separatorView = view2;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    public abstract void setChecked(Boolean bool);
}
