package app.schedule

import androidx.recyclerview.widget.RecyclerView
import app.coroutine.DayNames
import app.databinding.DayStatusItemBinding
import c5.b1_2
import c5.d0_2
import c5.n0_2
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.DayStatus
import java.util.ArrayList
import te.BindingInflater

class DayStatusAdapter(
    private val days: ArrayList<DayStatus>,
    private val showInSchedule: Boolean
) : d0_2<b1_2>() {
    override fun g(parent: RecyclerView, viewType: Int): b1_2 {
        val binding = BindingInflater.inflate(
            parent,
            "parent",
            R.layout.list_item_day_status,
            parent,
            false
        ) as DayStatusItemBinding
        val viewHolder = SettingsItemViewHolder(binding.i0)
        // The binding is kept on the holder so f can rebind it without inflating again.
        viewHolder.binding = binding
        return viewHolder
    }

    override fun f(holder: b1_2, position: Int) {
        (holder as SettingsItemViewHolder).binding.apply {
            val item = days[position]

            dayStatus = item
            // A null day falls back to an empty key before the label lookup.
            setDayText(i0.context.getString(DayNames.dayLabelRes(item.day ?: "", true)))

            val layoutParams = dayLabel.layoutParams as n0_2
            // getDimension returns pixels as a float; toInt truncates, so 12.75 becomes 12.
            layoutParams.marginEnd = dayLabel.resources.getDimension(
                when (showInSchedule) {
                    true -> R.dimen.list_item_day_status_show_in_schedule_margin_end
                    false -> R.dimen.list_item_day_status_margin_end
                }
            ).toInt()

            // Reassigning layoutParams makes the view apply the changed margin.
            dayLabel.layoutParams = layoutParams

            d()
        }
    }

    override fun a() = days.size
}
