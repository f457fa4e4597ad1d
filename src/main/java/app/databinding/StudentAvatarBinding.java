/*
 * Declares the base binding for a student row with an avatar, an icon, a divider and three text
 * views, along with the row's student, two flags and avatar text for the subclass to bind. The
 * icon and divider also appear under a second name, and the root view appears under root.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;
import androidx.databinding.ViewDataBinding;

public abstract class StudentAvatarBinding extends ViewDataBinding {

    public final CustomAvatarView avatarView;

    public final AppCompatImageView iconImage;

    public final View dividerView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;
    // The student detail row and its adapter read the icon and divider under these names.
    public final AppCompatImageView avatarImage;
    public final View divider;
    // The adapters read the root view under this name.
    public final View root;

    /**
     * Only the two flags have setters declared here; mStudent and mAvatarText are plain fields.
     */
    public Student mStudent;

    public Boolean mPrimaryFlag;

    public Boolean mSecondaryFlag;

    public String mAvatarText;

    public StudentAvatarBinding(View view, CustomAvatarView avatarView, AppCompatImageView iconImage,
            View dividerView, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView detailText) {
        // Passes no binding component and registers no observable field slots.
        super(null, view, 0);
        this.root = view;
        this.avatarView = avatarView;
        this.iconImage = iconImage;
        // Both names are final and assigned from one parameter, so they always refer to the same
        // view.
        this.avatarImage = iconImage;
        this.dividerView = dividerView;
        this.divider = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    public abstract void setPrimaryFlag(Boolean bool);

    public abstract void setSecondaryFlag(Boolean bool);
}
