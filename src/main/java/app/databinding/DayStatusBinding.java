/*
 * Binds a DayStatus into a CustomAvatarView: the day name goes into the avatar's inner day text,
 * and the selection flag picks the text color and the background drawable. Bit 0x2 is the first
 * full pass set in the constructor, and bit 0x1 is the other bit executeBindings reacts to. Either
 * bit leads to the same full update of the avatar.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.DayStatus;
import com.valsavel.mobileapp.presentation.widgets.CustomAvatarView;

import app.coroutine.DayNames;
import core.Checks;
import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

public final class DayStatusBinding extends AvatarItemBinding {

    public long mDirtyFlags = -1L;

    public DayStatusBinding(View root) {
        // Two binding slots: the root container and the avatar.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private DayStatusBinding(View root, Object[] bindings) {
        super(
                root,
                ((CustomAvatarView) bindings[1]) // avatarView child
        );

        avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Request initial bindings execution
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask, so the first pass styles the avatar even before a
            // DayStatus arrives.
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;

        // Values extracted from dayStatus
        final String dayLabel;
        final Boolean isSelected;

        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        DayStatus status = dayStatus;
        long mask = dirty & 0x3L;

        // A null status leaves both the label and the selection null, and the code below treats a
        // null selection as unselected.
        if (mask != 0L && status != null) {
            dayLabel = status.getDay();
            isSelected = status.getIsSelected();
        } else {
            dayLabel = null;
            isSelected = null;
        }

        if (mask != 0L) {

            // 1) Day label text
            CustomAvatarView avatar = avatarView;
            int stable = CustomAvatarView.STABLE;
            Checks.checkNotNullParameter(avatar, "customAvatarView");
            // With no label the day text is left as it is, while the colors below are still
            // applied.
            if (dayLabel != null) {
                LabelRowBinding avatarBinding = avatar.binding;
                // The avatar's inner binding must already exist; if it is null this throws instead
                // of binding.
                if (avatarBinding == null) {
                    Checks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatTextView dayText = avatarBinding.dayText;
                // The text is set only when the shown text differs from the label as given, which
                // avoids a needless setText.
                if (!Checks.areEqual(dayLabel, dayText.getText().toString())) {
                    dayText.setText(DayNames.format(dayLabel, true));
                }
            }

            // 2) Selection state: text color and background
            CustomAvatarView selectedAvatar = avatarView;
            Checks.checkNotNullParameter(selectedAvatar, "customAvatarView");
            LabelRowBinding selectedBinding = selectedAvatar.binding;
            if (selectedBinding == null) {
                Checks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Context context = selectedBinding.getRoot().getContext();
            View background = selectedBinding.backgroundView;
            // Only Boolean.TRUE counts as selected; false and null both take the unselected color
            // and background.
            boolean selected = Checks.areEqual(isSelected, Boolean.TRUE);
            TextView text = selectedBinding.dayText;
            int backgroundRes;
            if (selected) {
                text.setTextColor(ContextCompat.getColor(context, R.color.text_custom_header));
                backgroundRes = R.drawable.bg_day_selected_new;
            } else {
                text.setTextColor(ContextCompat.getColor(context, R.color.avatar_background_color));
                backgroundRes = R.drawable.bg_day_unselected_new;
            }
            // The drawable is loaded with the avatar root's context and replaces the background
            // view's current background.
            background.setBackground(AppCompatResources.getDrawable(context, backgroundRes));
        }
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields for this component
        return false;
    }
}
