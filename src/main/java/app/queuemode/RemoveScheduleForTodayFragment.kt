/*
 * A dialog that reads a student and a queue mode type from its arguments, hands both to the shared
 * QueueModeViewModel, and decides whether the option to remove today's schedule is offered. It
 * closes when the view model fires openEvent. It also closes on saveDoneEvent, first telling the
 * parent fragment through Listener that the schedule was removed. That parent is only notified
 * when it implements Listener.
 */
package app.queuemode

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.RemoveScheduleBinding
import app.events.CallbackObserver
import app.map.screen.BundleExtras
import app.util.currentDayOfWeek
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.ScheduledDismissals
import com.valsavel.mobileapp.domain.model.Student
import org.koin.androidx.viewmodel.ext.android.viewModel

class RemoveScheduleForTodayFragment : DialogFragment() {
    private lateinit var binding: RemoveScheduleBinding

    val viewModel: QueueModeViewModel by viewModel()

    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_Custom)

        viewModel.openEvent.observe(this, CallbackObserver {
            dismiss()
        })

        viewModel.saveDoneEvent.observe(this, CallbackObserver {
            listener?.onScheduleRemoved()
            dismiss()
        })

        (parentFragment as? Listener)?.let { listener = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RemoveScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Without arguments there is nothing to show
        val args = arguments ?: return

        // From API 33 (Tiramisu) on, BundleExtras reads the value. Older versions read the
        // "student" key directly, and the safe cast yields null when the type does not match.
        val student = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.run{
            BundleExtras.getStudent(this) as Student?
        } else args.run{ getParcelable<Parcelable>("student") as? Student }

        val queueModeType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.run{
            BundleExtras.getQueueModeType(this) as QueueModeType?
        } else args.run{ getSerializable("queueModeType") as? QueueModeType }

        viewModel.dayStatusesMutable.value = student
        viewModel.queueMode = queueModeType
        // The option shows only if the student has events and the scheduled dismissal for this
        // queue mode lists today's weekday, compared ignoring case. Any null along the chain gives
        // false.
        val showScheduleRemovalOption = if (student?.events.isNullOrEmpty()) {
            false
        } else {
            student?.scheduledDismissals?.filterIsInstance<ScheduledDismissals>()?.find { it.mode == queueModeType }?.days?.any {
                it.equals(
                    currentDayOfWeek,
                    true
                )
            } ?: false
        }
        // isLoadingModes carries the show or hide decision for the removal option here.
        viewModel.isLoadingModes.set(showScheduleRemovalOption)
    }

    interface Listener {
        fun onScheduleRemoved()
    }
}
