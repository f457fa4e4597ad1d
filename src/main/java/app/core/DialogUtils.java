/*
 * Builds the weekday DayStatus list for a student and shows the app's information dialog.
 * showInfoDialog creates a Dialog in the custom dialog theme and sets the common information
 * layout. It then runs the function from messageDialogFiller on that dialog, which sets the
 * message, attaches DismissClickListener to the accept button and the close icon, and attaches the
 * dismiss action through DismissListenerAdapter. Only after that is the dialog shown.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import dialogs.DismissClickListener;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.DayStatus;

import java.util.ArrayList;
import java.util.List;

public final class DialogUtils {
    /**
     * Always returns five DayStatus entries, Monday to Friday in that order. Each gets a null
     * first argument, studentId, the day name, and whether selectedDays contains that exact
     * upper-case name. A null list marks every day false. For ["MONDAY", "FRIDAY"] the flags are
     * true, false, false, false, true, and a "SATURDAY" entry is ignored.
     */
    public static ArrayList buildWeekStatuses(String studentId, List selectedDays) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studentId, "studentId");
        ArrayList result = new ArrayList<>();
        result.add(new DayStatus(null, studentId, "MONDAY", Boolean.valueOf(selectedDays != null ? selectedDays.contains("MONDAY") : false)));
        result.add(new DayStatus(null, studentId, "TUESDAY", Boolean.valueOf(selectedDays != null ? selectedDays.contains("TUESDAY") : false)));
        result.add(new DayStatus(null, studentId, "WEDNESDAY", Boolean.valueOf(selectedDays != null ? selectedDays.contains("WEDNESDAY") : false)));
        result.add(new DayStatus(null, studentId, "THURSDAY", Boolean.valueOf(selectedDays != null ? selectedDays.contains("THURSDAY") : false)));
        result.add(new DayStatus(null, studentId, "FRIDAY", Boolean.valueOf(selectedDays != null ? selectedDays.contains("FRIDAY") : false)));
        return result;
    }

    public static void showInfoDialog(Context context, String message, kotlin.jvm.functions.Function0 onDismissDialog, int flags) {
        // Bit 8 marks the dismiss action as defaulted.
        if ((flags & 8) != 0) {
            onDismissDialog = NoOpAction.INSTANCE;
        }
        // Defaulting happens before the null checks, so a caller that sets bit 8 may pass null for
        // onDismissDialog. Other flag bits are not read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismissDialog, "onDismissDialog");
        kotlin.jvm.functions.Function1 lambda = messageDialogFiller(message, null, onDismissDialog);
        Dialog dialog = new Dialog(context, R.style.AppTheme_Dialog_Custom);
        // The layout must be set before the filler runs, because the filler finds every view by id
        // on this dialog.
        dialog.setContentView(R.layout.dialog_common_information);
        lambda.invoke(dialog);
        dialog.show();
    }

    /**
     * Fills in a message dialog whose content view is set. Any view the layout lacks is skipped
     * rather than failing.
     */
    public static kotlin.jvm.functions.Function1 messageDialogFiller(String message, Boolean showSpamMail, kotlin.jvm.functions.Function0 onDismissDialog) {
        return p1 -> {
            Dialog dialog = (Dialog) p1;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this$getDialog");
            View btnAccept = (AppCompatButton) dialog.findViewById(R.id.btnAccept);
            TextView tvMessage = (AppCompatTextView) dialog.findViewById(R.id.tvMessage);
            View ivClose = (AppCompatImageView) dialog.findViewById(R.id.ivClose);
            if (tvMessage != null) {
                tvMessage.setText(message);
            }
            // The spam-mail hint appears only when showSpamMail is exactly Boolean.TRUE. Null or
            // false leave the hint as the layout has it.
            if (Boolean.TRUE.equals(showSpamMail)) {
                View tvSpamMail = (AppCompatTextView) dialog.findViewById(R.id.tvSpamMail);
                if (tvSpamMail != null) {
                    // 0 is View.VISIBLE.
                    tvSpamMail.setVisibility(0);
                }
            }
            if (btnAccept != null) {
                btnAccept.setOnClickListener(new DismissClickListener(dialog, 2));
            }
            if (ivClose != null) {
                ivClose.setOnClickListener(new DismissClickListener(dialog, 3));
            }
            // The dismiss action is attached through the dismiss listener, not to either button.
            dialog.setOnDismissListener(new DismissListenerAdapter(onDismissDialog));
            return kotlin.Unit.INSTANCE;
        };
    }
}
