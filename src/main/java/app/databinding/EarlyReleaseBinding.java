/*
 * Declares the base binding for an early release row, holding the avatar, two text views and a
 * divider plus fields for the row's data, and leaves the setters to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.valsavel.mobileapp.domain.model.StudentEarlyRelease;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;
import androidx.databinding.ViewDataBinding;

public abstract class EarlyReleaseBinding extends ViewDataBinding {

    public final CustomAvatarView avatarView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final View dividerView;
    // The early release row binding names the divider this way.
    public final View divider;

    public StudentEarlyRelease mStudentRelease;

    public Boolean mSelectedFlag;

    public String mWho;

    public EarlyReleaseBinding(View view, CustomAvatarView avatarView, AppCompatTextView titleText,
            AppCompatTextView subtitleText, View dividerView) {
        // Passes no binding component and registers no observable field slots.
        super(null, view, 0);
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        // The same divider view is kept under both names, so either reference reaches one view.
        this.divider = dividerView;
    }

    public abstract void setSelectedFlag(Boolean bool);

    public abstract void setWho(String str);

    // The adapter sets the flag and the note under these names.
    public abstract void setChecked(Boolean bool);

    public abstract void setSubtitle(String str);
}
