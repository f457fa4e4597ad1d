package app.core;

import android.app.Dialog;
import android.content.Context;

import app.coroutines.DialogLambda;
import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.DayStatus;

import java.util.ArrayList;
import java.util.List;

public final class DialogUtils {
    /**
     * Always returns five entries, Monday to Friday in that order. A day is true only if
     * selectedDays contains its exact uppercase name, and a null list marks all five false.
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

    /**
     * Only bit 8 of flags is read. The caller's action is replaced only when that bit is set.
     */
    public static void showInfoDialog(Context context, String message, kotlin.jvm.functions.Function0 onDismissDialog, int flags) {
        // Bit 8 marks the dismiss action as defaulted.
        if ((flags & 8) != 0) {
            onDismissDialog = NoOpAction.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismissDialog, "onDismissDialog");
        // The dismiss action reaches the dialog only through this lambda. bind must run after
        // setContentView so the layout's views exist when it runs.
        DialogLambda lambda = new DialogLambda(2, message, null, onDismissDialog);
        Dialog dialog = new Dialog(context, R.style.AppTheme_Dialog_Custom);
        dialog.setContentView(R.layout.dialog_common_information);
        lambda.invoke(dialog);
        dialog.show();
    }
}
