/*
 * Drives a bottom-sheet form for adding or editing a student's bus rostering. onCreateView
 * inflates the binding and registers the sheet-sizing listener. onViewCreated then reads the
 * arguments and filters the repository's students. It fills the shared BusSelectionViewModel with
 * either the one matched student (edit) or every eligible student (add), then attaches three list
 * adapters. onActivityCreated routes the view model's LiveData streams to callbacks on this
 * fragment and picks up a parent that implements BusRosteringListener. The binding must exist
 * before onViewCreated runs and before the dialog shows, since both read it.
 */
package app.bus

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.databinding.FormLayoutBinding
import app.events.CallbackObserver
import app.map.screen.BundleExtras
import com.valsavel.mobileapp.domain.model.BusInfo
import com.valsavel.mobileapp.domain.model.BusRostering
import com.valsavel.mobileapp.domain.model.NotificationBusRosteringType
import com.valsavel.mobileapp.domain.model.Student
import app.fragment.BaseDialogFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class AddOrEditBusRosteringFragment : BaseDialogFragment() {

    lateinit var studentAdapter: CarpoolAdapter
    lateinit var selectedBusAdapter: BusStudentAdapter
    lateinit var dayAdapter: CarpoolAdapter
    lateinit var binding: FormLayoutBinding
    val viewModel by viewModel<BusSelectionViewModel>()
    /**
     * Stays null unless the parent fragment implements BusRosteringListener, so callers must
     * null-check it.
     */
    @JvmField var listener: BusRosteringListener? = null

    override fun onViewCreated(view: View) {
        binding.viewModel = viewModel
        binding.setLifecycleOwner(this)

        // A rostering in the arguments switches the form to edit mode, but only if its studentId
        // matches an eligible student below.
        val bus = arguments?.let { BundleExtras.getBusRostering(it) as BusRostering? }
        val busId = arguments?.getString("busId")
        // API 33 and up use the type-checked overload. Missing arguments or a missing key both
        // yield an empty list.
        val busRosterings = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelableArrayList("busRosteringList", BusRostering::class.java)
            } else {
                args.getParcelableArrayList<BusRostering>("busRosteringList")
            }
        } ?: emptyList()

        // Only students with bus rostering permission and driverChild set to true are eligible; a
        // null flag counts as false.
        val busBusStudent = (viewModel.rosterRepository.allStudents as List<Student>).filter { student ->
            student.permissions?.useBusRostering == true && student.driverChild == true
        }
        val busStudent = busBusStudent.firstOrNull { student -> student.id == bus?.studentId }

        // Edit path: the matched student becomes the only entry in both busCapacities and
        // students.
        if (busStudent != null) {
            viewModel.busCapacities.value = listOf(busStudent)
            viewModel.students.value = listOf(busStudent)
            // The bus info is matched against the separate "busId" argument and is null when
            // nothing matches; selectBusInfo still runs with that null.
            val busInfo = (bus?.busInfo as List<BusInfo>?)?.firstOrNull { busInfo -> busInfo.id == busId }
            val schoolId = busStudent.schoolId ?: ""
            viewModel.viewModelScope.launch {
                viewModel.selectBusInfo(schoolId, busInfo)
            }
            // A rostering without a notification type defaults to STUDENT_RELEASE.
            viewModel.setNotificationType(bus?.notification ?: NotificationBusRosteringType.STUDENT_RELEASE)
        } else {
            viewModel.rosterings = busRosterings
            // Carry over the clicked state of students that are already listed.
            busBusStudent.forEach { student ->
                student.isClicked = viewModel.busCapacities.value?.firstOrNull { it.id == student.id }?.isClicked
            }
            // Assigned only after the loop above, because the loop reads the previous
            // busCapacities value.
            viewModel.busCapacities.value = busBusStudent
        }

        studentAdapter = CarpoolAdapter(StudentEarlyReleaseCallback(this, 0), 2)
        binding.thirdList.adapter = studentAdapter
        selectedBusAdapter = BusStudentAdapter(
            BusRosteringCallback(this, 8),
            BusRosteringCallback(this, 9), 0
        )
        binding.firstList.adapter = selectedBusAdapter
        dayAdapter = CarpoolAdapter(StudentEarlyReleaseCallback(this, 1), 0)
        binding.secondList.adapter = dayAdapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each stream goes to a BusRosteringCallback on this fragment with its own code. Toast and
        // error events use observer mode 0; every other stream uses mode 2.
        viewModel.busCapacitiesView.observe(this, CallbackObserver(2, BusRosteringCallback(this, 6)))
        viewModel.busesView.observe(this, CallbackObserver(2, BusRosteringCallback(this, 2)))
        viewModel.dayStatusesView.observe(this, CallbackObserver(2, BusRosteringCallback(this, 0)))
        viewModel.hasStudents.observe(this, CallbackObserver(2, BusRosteringCallback(this, 1)))
        viewModel.dayLabelsView.observe(this, CallbackObserver(2, BusRosteringCallback(this, 5)))
        viewModel.toastEventsView.observe(this, CallbackObserver(0, BusRosteringCallback(this, 3)))
        viewModel.studentIdsView.observe(this, CallbackObserver(2, BusRosteringCallback(this, 4)))
        viewModel.errorEventsView.observe(this, CallbackObserver(0, BusRosteringCallback(this, 7)))
        if (parentFragment is BusRosteringListener) {
            listener = parentFragment as BusRosteringListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog supplies the parent, so the view is not attached here. The show listener's
        // case 0 reads this binding, so it must be assigned before the dialog shows.
        binding = FormLayoutBinding.inflate(inflater, container, false)
        dialog?.setOnShowListener(BottomSheetOnShowListener(this, id = 0))
        return binding.root
    }

    // The manager the sheet's own dialogs are shown with.
    fun getManager() = parentFragmentManager

    companion object {
        internal const val INITIAL_VALUE = 0
    }
}
