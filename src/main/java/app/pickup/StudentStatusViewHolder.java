/*
 * Renders a student's status history as one bulleted text block and writes it into the avatar
 * binding. bindHistory formats each history entry through formatCarpoolStatus. That method picks
 * the released or queue-mode string resource and, when an event time exists, formats it through
 * DateUtils2. Both methods read the public binding field, so it has to be assigned before either
 * is called.
 */
package app.pickup;

import android.content.Context;
import android.view.View;

import app.databinding.StudentAvatarBinding;
import app.databinding.StudentDetailBinding;

import core.Checks;
import dates.DateUtils2;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.StudentStatusHistory;

import java.util.List;

/**
 * ViewHolder showing a student's pickup status history.
 */
public final class StudentStatusViewHolder extends ViewHolder {
    public static final int VIEW_TYPE;
    public StudentAvatarBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public StudentStatusViewHolder(View view) {
        super(view);
    }

    /**
     * RELEASED chooses the released text, and any other status, null included, chooses the queue
     * text. formattedTime stays null without timeEvent, and a null provideTime is passed as an
     * empty string.
     */
    public final String formatCarpoolStatus(String status, String name, String provideTime, String timeEvent) {
        Context context = this.binding.getRoot().getContext();
        String formattedTime = null;
        if (timeEvent != null) {
            String timeString = provideTime == null ? "" : provideTime;
            Checks.checkNotNull(context);
            formattedTime = DateUtils2.formatTimeEvent(context, timeEvent, timeString);
        }

        String msg = null;
        if (Checks.areEqual(status, "RELEASED")) {
            // The student has been released
            msg = context.getString(R.string.list_item_student_current_carpool_released, name, formattedTime);
        } else {
            // Otherwise the student is in the pickup mode queue
            msg = context.getString(R.string.list_item_student_current_carpool_queue_mode, name, formattedTime);
        }
        Checks.checkNotNull(msg);
        return msg;
    }

    /**
     * Each entry becomes a bullet line, and a newline follows every entry except the last. For
     * example, two entries give "● first\n● second", and a null or empty list gives an empty
     * string.
     */
    public final void bindHistory(List statuses, boolean isEligibleForEarlyRelease, boolean isCarpool) {
        String status = "";
        if (statuses != null) {
            int index = 0;
            for (Object obj : statuses) {
                int i = index + 1;
                // The counter turns negative only after wrapping past Integer.MAX_VALUE, and that
                // case throws instead of continuing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                StudentStatusHistory studentStatusHistory = (StudentStatusHistory) obj;
                status = status + (CollectionsKt.getLastIndex(statuses) != index ? "\u25cf " + formatCarpoolStatus(studentStatusHistory.getStatus(), studentStatusHistory.getUser(), studentStatusHistory.getTime(), studentStatusHistory.getTimeEvent()) + "\n" : "\u25cf ".concat(formatCarpoolStatus(studentStatusHistory.getStatus(), studentStatusHistory.getUser(), studentStatusHistory.getTime(), studentStatusHistory.getTimeEvent())));
                index = i;
            }
        }
        StudentAvatarBinding binding = this.binding;
        // The text is shown unless the student is both eligible for early release and carpool, in
        // which case the bound text is set to null.
        String avatarName = (!isEligibleForEarlyRelease || !isCarpool) ? status : null;
        StudentDetailBinding bindingImpl = (StudentDetailBinding) binding;
        // Set the bound text, mark it dirty and request a rebind
        bindingImpl.mAvatarText = avatarName;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(47);
        bindingImpl.requestRebind();
    }
}
