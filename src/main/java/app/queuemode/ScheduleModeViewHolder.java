/*
 * Binds one ScheduleQueueMode group to a list row. The header shows a localized label for the
 * group's queue mode type. A nested RecyclerView lists the group's students through a
 * MultiTypeAdapter, which receives the delete and edit callbacks. binding must be assigned before
 * bind runs, and it must be a StudentListBinding, because the header is written through that
 * subclass.
 */
package app.queuemode;

import android.content.Context;
import android.view.View;

import app.buses.MultiTypeAdapter;

import app.databinding.ListBinding;
import app.databinding.StudentListBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.QueueModeType;
import com.valsavel.mobileapp.domain.model.ScheduleQueueMode;

public final class ScheduleModeViewHolder extends RecyclerView.ViewHolder {
    public ListBinding binding;

    public ScheduleModeViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(
            ScheduleQueueMode items,
            kotlin.jvm.functions.Function2 onDeleteScheduleQueueModeClicked,
            kotlin.jvm.functions.Function2 onEditScheduleQueueModeClicked
    ) {
        core.Checks.checkParameter(onDeleteScheduleQueueModeClicked, "onDeleteScheduleQueueModeClicked");
        core.Checks.checkParameter(onEditScheduleQueueModeClicked, "onEditScheduleQueueModeClicked");

        ListBinding binding = this.binding;
        // A null binding fails here with NullPointerException.
        Context context = binding.root.getContext();

        String title;
        QueueModeType queueModeType = items.getQueueModeType();
        // A null type, or any type other than ABSENT, WALK and AFTERCARE, leaves the header empty.
        if (queueModeType == null) {
            title = "";
        } else {
            switch (queueModeType) {
                case ABSENT:
                    title = context.getString(R.string.fragment_change_pickup_status_absent);
                    break;
                case WALK:
                    title = context.getString(R.string.fragment_change_pickup_status_walk);
                    break;
                case AFTERCARE:
                    title = context.getString(R.string.fragment_change_pickup_status_aftercare);
                    break;
                default:
                    title = "";
                    break;
            }
        }

        String headerText = title;
        StudentListBinding listBinding = (StudentListBinding) binding;
        // headerText is set before the dirty bit and the rebind request, so the rebind reads the
        // new text.
        listBinding.headerText = headerText;
        synchronized (listBinding) {
            listBinding.dirtyFlags |= 0x1;
        }
        listBinding.notifyPropertyChanged(35);
        listBinding.requestRebind();

        MultiTypeAdapter adapter = new MultiTypeAdapter(
                items.getScheduleQueueModeStudentList(),
                onDeleteScheduleQueueModeClicked,
                onEditScheduleQueueModeClicked
        );

        binding.itemRecyclerView.setAdapter(adapter);
        // Called last, after both the header and the adapter are set, so one pass covers both.
        binding.executePendingBindings();
    }
}
