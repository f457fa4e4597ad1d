/*
 * Forwards a click on a scheduled queue-mode row to its callback, with kind choosing the
 * arguments. Kind 0 is the edit action and passes the student's id together with the queue mode
 * type. Any other kind is the delete action and passes the whole Student with the type.
 */
package app.queuemode;

import android.view.View;

import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent;

public final class ScheduleModeClickListener implements View.OnClickListener {
    public final int kind;
    public final kotlin.jvm.functions.Function2 callback;
    public final ScheduleQueueModeStudent scheduleMode;

    public ScheduleModeClickListener(kotlin.jvm.functions.Function2 callback, ScheduleQueueModeStudent scheduleMode, int index) {
        this.kind = index;
        this.callback = callback;
        this.scheduleMode = scheduleMode;
    }

    @Override
    public final void onClick(View v) {
        int kidIndex = kind;
        ScheduleQueueModeStudent mode = scheduleMode;
        kotlin.jvm.functions.Function2 callback = this.callback;
        switch (kidIndex) {
            case 0:
                core.Checks.checkParameter(callback, "$onEditScheduleQueueModeClicked");
                core.Checks.checkParameter(mode, "$scheduleQueueModeStudent");
                // The edit callback receives an id string, while the delete callback receives the
                // Student object, so the two Function2 instances must expect different first
                // arguments.
                String id = mode.getStudent().getId();
                callback.invoke(id, mode.getQueueModeType());
                break;
            default:
                core.Checks.checkParameter(callback, "$onDeleteScheduleQueueModeClicked");
                core.Checks.checkParameter(mode, "$scheduleQueueModeStudent");
                callback.invoke(mode.getStudent(), mode.getQueueModeType());
                break;
        }
    }
}
