/*
 * Shows a bottom sheet for editing the days of a student's scheduled queue mode, backed by
 * RemoveScheduleForTodayViewModel. onCreate subscribes to the view model's events, onCreateView
 * inflates the binding, and onViewCreated loads the student from the arguments and creates the two
 * list adapters the subscriptions fill. When a selected day clashes with another mode, a question
 * dialog lets the user either close everything or run saveScheduleChangesCoroutine, which clears
 * those days from the other modes before saving this one.
 */
package app.queuemode

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent
import app.bus.CarpoolAdapter
import app.ui.drivers.DriverListAdapter
import app.events.CallbackObserver
import app.events.Event
import app.map.screen.BundleExtras
import app.databinding.DismissalSheetBinding
import app.bus.BottomSheetOnShowListener
import app.fragment.BaseDialogFragment
import app.pickup.ChangePickupFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This class is a [BaseDialogFragment] that shows the form to edit the days of a student's
 * scheduled queue mode.
 */
class EditScheduleQueueModeFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView. It is read in onViewCreated and askToChangeSchedule, so neither
     * may run before the view exists.
     */
    lateinit var binding: DismissalSheetBinding

    private lateinit var scheduleAdapter: CarpoolAdapter

    private lateinit var dismissalAdapter: DriverListAdapter

    /**
     * Stays null unless the parent fragment implements Listener. After a successful save it is
     * cast to ChangePickupFragment so that list can be reloaded.
     */
    private var listener: Listener? = null

    /**
     * Has no members. A parent fragment implements it only to be picked up as listener in
     * onCreate.
     */
    interface Listener

    private val viewModel: RemoveScheduleForTodayViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Load the student info object from the args bundle
        arguments?.let {
            // On API 33 and later the student is read through BundleExtras, and on older versions
            // from the "scheduleQueueModeStudent" parcelable. If neither yields a student,
            // setStudentInfo is never called.
            val scheduleQueueModeStudent: ScheduleQueueModeStudent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleExtras.getScheduleQueueModeStudent(it) as ScheduleQueueModeStudent?
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("scheduleQueueModeStudent") as? ScheduleQueueModeStudent
            }
            scheduleQueueModeStudent?.let { scheduleQueueModeStudent ->
                viewModel.setStudentInfo(scheduleQueueModeStudent)
            }
        }

        // Item clicks are ignored. The student row comes from studentState, and listOfNotNull
        // turns a null state into an empty list.
        scheduleAdapter = CarpoolAdapter({ _, _ -> }, 2).also {
            binding.carpoolList.adapter = it
        }
        // Each day tapped in this list goes to onDayClicked, and the updated dayStatuses come back
        // through the observer in onCreate.
        dismissalAdapter = DriverListAdapter(3) { viewModel.onDayClicked(it as DayStatus) }.also {
            binding.driverList.adapter = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            errorMessage.observe(this@EditScheduleQueueModeFragment, CallbackObserver(0) { msg ->
                (msg as Event<Int>).contentIfNotHandled?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            })
            studentState.observe(this@EditScheduleQueueModeFragment, CallbackObserver(2) {
                scheduleAdapter.setItems(listOfNotNull(it))
            })
            dayStatuses.observe(this@EditScheduleQueueModeFragment, CallbackObserver(2) {
                dismissalAdapter.setItems(it as List<*>)
            })
            // The sheet's cancel and the question's close and cancel all close the sheet.
            dismissEvent.observe(this@EditScheduleQueueModeFragment, CallbackObserver(0) {
                (it as Event<*>?)?.contentIfNotHandled?.let { dismiss() }
            })
            // A saved change closes the sheet and reloads the change-pickup list behind it.
            successEvent.observe(this@EditScheduleQueueModeFragment, CallbackObserver(5) {
                (it as Event<*>?)?.contentIfNotHandled?.let {
                    dismiss()
                    (listener as ChangePickupFragment?)?.getViewModel()?.loadData()
                }
            })
            // A selected day is scheduled under another mode: ask before moving it.
            conflictEvent.observe(this@EditScheduleQueueModeFragment, CallbackObserver(2) {
                (it as Event<*>?)?.contentIfNotHandled?.let { askToChangeSchedule() }
            })
        }
        // Checked after the observers are registered. It must happen before a success event can
        // arrive.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves attaching the view to the dialog.
        binding =
            DismissalSheetBinding.inflate(inflater, container, false)
        // Add OnShowListener to the provided dialog
        dialog?.setOnShowListener(
            BottomSheetOnShowListener(this, 3)
        )
        return binding.root
    }

    /** The clash question; "Change" takes the selected days from the other modes, then saves. */
    private fun askToChangeSchedule() {
        val dialog = Dialog(binding.root.context, R.style.AppTheme_Dialog_Custom)
        dialog.setContentView(R.layout.dialog_question_change_queue_mode_schedule)
        // Sends dismissEvent, whose observer closes the sheet, then closes the question dialog.
        // The close icon and Cancel both share this.
        val close = View.OnClickListener {
            viewModel.dismissEvent.trigger()
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.ivClose)?.setOnClickListener(close)
        dialog.findViewById<View>(R.id.btnCancel)?.setOnClickListener(close)
        // The question dialog closes first. The save then runs in viewModelScope rather than this
        // fragment's scope, so dismissing the sheet does not cancel it. Any failure is posted to
        // errorMessage and shown as a toast.
        dialog.findViewById<View>(R.id.btnChange)?.setOnClickListener {
            dialog.dismiss()
            viewModel.viewModelScope.launch { viewModel.saveScheduleChangesCoroutine() }
        }
        dialog.show()
    }
}
