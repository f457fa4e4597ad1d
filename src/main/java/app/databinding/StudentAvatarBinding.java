package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the student avatar binding. The views are final, while the student, two flags and
 * avatar text are left for a subclass to bind.
 */
public abstract class StudentAvatarBinding extends ViewDataBinding {

    public final CustomAvatarView avatarView;

    public final AppCompatImageView iconImage;

    public final View dividerView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public Student mStudent;

    public Boolean mPrimaryFlag;

    public Boolean mSecondaryFlag;

    public String mAvatarText;

    /**
     * The last three parameters are all AppCompatTextView. Swapping them still compiles but binds
     * the wrong views.
     */
    public StudentAvatarBinding(View view, CustomAvatarView avatarView, AppCompatImageView iconImage,
            View dividerView, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView detailText) {
        super(null, view, 0);
        this.avatarView = avatarView;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setPrimaryFlag(Boolean bool);

    public abstract void setSecondaryFlag(Boolean bool);
}
