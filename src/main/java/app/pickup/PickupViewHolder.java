/*
 * A RecyclerView row that shows one pickup mode group: a localized title for the group's queue
 * mode type and a nested student list drawn by RosteringAdapter. The binding field must be
 * assigned after construction and before bind is called, because the constructor leaves it unset.
 */
package app.pickup;

import android.view.View;

import app.databinding.StudentListBinding2;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;

import app.buses.RosteringAdapter;

import com.valsavel.mobileapp.R;
import com.valsavel.mobileapp.domain.model.QueueModeStudents;
import com.valsavel.mobileapp.domain.model.QueueModeType;

import kotlin.jvm.functions.Function1;

public final class PickupViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public and never set by the constructor. bind dereferences it, so a holder used before
     * assignment throws NullPointerException.
     */
    public StudentListBinding2 binding;

    public PickupViewHolder(View view) {
        super(view);
    }

    /** Shows one pickup mode's title and its students; each student row offers onStudentDelete. */
    public final void bind(QueueModeStudents item, Function1 onStudentDelete) {
        Context context = binding.getRoot().getContext();
        QueueModeType type = item.getQueueModeType();
        String title;
        if (type == QueueModeType.ABSENT) {
            title = context.getString(R.string.fragment_change_pickup_status_absent);
        } else if (type == QueueModeType.WALK) {
            title = context.getString(R.string.fragment_change_pickup_status_walk);
        } else if (type == QueueModeType.AFTERCARE) {
            title = context.getString(R.string.fragment_change_pickup_status_aftercare);
        } else {
            // Any other type, such as DEFAULT or BUS, gets an empty title rather than a fallback
            // string.
            title = "";
        }
        binding.title = title;
        binding.titleText.setText(title);
        // A new adapter is built on every bind, so a recycled row never keeps the previous group's
        // students.
        binding.studentList.setAdapter(new RosteringAdapter(true, type, item.getStudentList(), onStudentDelete));
        // Applies the binding changes now instead of on the next frame, so the row has its new
        // content when it is laid out.
        binding.executePendingBindings();
    }
}
