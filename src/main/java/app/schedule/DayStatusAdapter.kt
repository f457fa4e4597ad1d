/*
 * Shows a list of DayStatus items as data-binding rows. Each row gets a localized day label and an
 * end margin on the label that depends on whether the list is shown in the schedule. Every holder
 * is created here with its binding attached, and binding a row casts back to that holder type to
 * reach the binding.
 */
package app.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.DayNames
import app.databinding.DayStatusItemBinding
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.DayStatus
import java.util.ArrayList

/**
 * The list is kept by reference, so getItemCount and binding always read its current contents.
 */
class DayStatusAdapter(
    private val days: ArrayList<DayStatus>,
    private val showInSchedule: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DayStatusItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_day_status,
            parent,
            false
        )
        val viewHolder = SettingsItemViewHolder(binding.root)
        // The binding is stored on the holder so onBindViewHolder can reach it after the cast.
        viewHolder.binding = binding
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SettingsItemViewHolder).binding.apply {
            val item = days[position]

            mDayStatus = item
            // A null day is passed as an empty string.
            setDayText(root.context.getString(DayNames.dayLabelRes(item.day ?: "", true)))

            val layoutParams = dayLabel.layoutParams as ViewGroup.MarginLayoutParams
            // getDimension returns pixels as a float, and toInt truncates it. For example, 12.75
            // becomes 12.
            layoutParams.marginEnd = dayLabel.resources.getDimension(
                when (showInSchedule) {
                    true -> R.dimen.list_item_day_status_show_in_schedule_margin_end
                    false -> R.dimen.list_item_day_status_margin_end
                }
            ).toInt()

            // Assigning the params back makes the view request a new layout so the new margin
            // takes effect.
            dayLabel.layoutParams = layoutParams

            // Applies the bindings right away, so the row's content is current before RecyclerView
            // measures it.
            executePendingBindings()
        }
    }

    override fun getItemCount() = days.size
}
