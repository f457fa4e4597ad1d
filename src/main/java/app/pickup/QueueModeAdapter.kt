/*
 * Shows a mixed RecyclerView list of student pickup rows and schedule rows. getItemViewType picks
 * 0 for QueueModeStudents and 1 for anything else. onCreateViewHolder inflates the matching layout
 * and attaches its binding, and onBindViewHolder casts the item back and passes the callbacks in.
 * The items list is filled from outside, so callers must issue RecyclerView notify calls after
 * changing it.
 */
package app.pickup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.QueueModeStudents
import com.valsavel.mobileapp.domain.model.ScheduleQueueMode
import com.valsavel.mobileapp.domain.model.Student
import app.databinding.ListBinding
import app.databinding.StudentListBinding2
import app.queuemode.ScheduleModeViewHolder

internal class QueueModeAdapter(private val onStudentDelete: (Student) -> Unit,
                       private val onScheduleClick: (ScheduleQueueMode, Student) -> Unit,
                       private val onScheduleEdit: (ScheduleQueueMode, Student) -> Unit
                       ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must hold only QueueModeStudents or ScheduleQueueMode, since every other type is later cast
     * to ScheduleQueueMode.
     */
    @JvmField internal val items = ArrayList<Any>()
    private val scheduleViewType = 1

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 here must match the 0 checked in onCreateViewHolder; everything else shares
        // scheduleViewType.
        return when (items[position]) {
            is QueueModeStudents -> 0
            else -> scheduleViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, decided by the view type, selects which cast is applied to the item.
        if (holder is PickupViewHolder) {
            val queueModeStudents = items[position] as QueueModeStudents
            holder.bind(queueModeStudents, onStudentDelete)
        } else if (holder is ScheduleModeViewHolder) {

            val item = items[position] as ScheduleQueueMode
            // The edit callback is passed before the click callback, the reverse of the
            // constructor order.
            holder.bind(item, onScheduleEdit, onScheduleClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding: StudentListBinding2 = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_queue_mode,
                parent,
                false
            )

            val viewHolder = PickupViewHolder(binding.root)
            // The binding is set right after construction, before RecyclerView can call
            // onBindViewHolder.
            viewHolder.binding = binding
            return viewHolder
        } else {
            val binding =
                DataBindingUtil.inflate<ListBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_schedule_queue_mode, parent, false
                )

            val viewHolder = ScheduleModeViewHolder(binding.root)
            viewHolder.binding = binding
            return viewHolder
        }
    }
}
