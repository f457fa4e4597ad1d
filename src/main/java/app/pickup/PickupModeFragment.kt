/*
 * Shows the pickup mode sheet. It binds the pickup view model to the layout, fills the view model
 * from the fragment arguments, and wires three list adapters and ten LiveData observers. Arguments
 * are read through BundleExtras from API 33 on, and through the deprecated key-based getter before
 * that. The observers and both driver list adapters each get a QueueCallback built from this
 * fragment and a distinct number. The parent fragment becomes the listener when it implements
 * PickupModeListener.
 */
package app.pickup

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.bus.BottomSheetOnShowListener
import app.fragment.BaseDialogFragment
import app.bus.CarpoolAdapter
import app.databinding.MainScreenBinding
import app.events.CallbackObserver
import app.home.StudentActionFunction
import app.map.screen.BundleExtras
import app.ui.drivers.DriverListAdapter
import com.valsavel.mobileapp.domain.model.NewEarlyRelease
import com.valsavel.mobileapp.domain.model.ScheduleQueueModeStudent

class PickupModeFragment : BaseDialogFragment() {

    /**
     * This is assigned in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding
    /**
     * Created on first access without locking. getViewModel (Koin) scopes the ViewModel to
     * this fragment, so it outlives view re-creation.
     */
    val viewModel: PickupViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PickupViewModel>()
    }
    /**
     * The adapters are set in onViewCreated and stay null until the view exists.
     */
    @JvmField var studentAdapter: DriverListAdapter? = null
    @JvmField var earlyReleaseAdapter: DriverListAdapter? = null
    /**
     * This is set only when the parent fragment implements PickupModeListener; otherwise it stays
     * null.
     */
    @JvmField var listener: PickupModeListener? = null
    var dayAdapter: CarpoolAdapter? = null

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    // Closes the sheet once a change went through.
    fun navigateBack() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainScreenBinding.inflate(inflater, container, false)
        // When the fragment has no dialog, the safe call skips this and no show listener is set.
        this.dialog?.setOnShowListener(BottomSheetOnShowListener(this, 2))
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.binding.viewModel = this.viewModel
        // With a lifecycle owner, data binding can observe LiveData on the bound view model.
        this.binding.lifecycleOwner = this

        // Without arguments, nothing is loaded and the view model keeps whatever it already held.
        arguments?.let{
            //set timeslots available
            val timeslots = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleExtras.getEarlyReleases(it)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<Parcelable>("earlyReleases")
            } ?: listOf()
            val queueStudentList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleExtras.getScheduleQueueModeStudentList(it)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<ScheduleQueueModeStudent>("scheduleQueueModeStudentList")
            }
            // The view model outlives view re-creation, so clearing first stops a re-created view
            // from appending the same students twice.
            viewModel.scheduleQueueModes.clear()
            queueStudentList?.let { list ->
                viewModel.scheduleQueueModes.addAll(list as List<ScheduleQueueModeStudent>)
            }
            //set earlyReleases
            viewModel.earlyReleases = timeslots as List<NewEarlyRelease>
            viewModel.loadPickupModes(false)
            viewModel.loadStudentsWithEarlyReleases()
        }
        //early release adapter
        this.earlyReleaseAdapter = DriverListAdapter(1, QueueCallback(this, 10));
        this.binding.studentsView.adapter = this.earlyReleaseAdapter
        this.dayAdapter = CarpoolAdapter(StudentActionFunction(1, this), 2)
        this.binding.dayStatusesView.adapter = this.dayAdapter
        this.studentAdapter = DriverListAdapter(3, QueueCallback(this, 11))
        this.binding.pickupModesView.adapter = this.studentAdapter
    }

    /**
     * This runs after onViewCreated, so the adapters already exist when the observers are
     * attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.earlyReleaseResult.observe(this,  CallbackObserver(4, QueueCallback(this, 4)))
        viewModel.pickupModesView.observe(this,  CallbackObserver(5, QueueCallback(this, 5)))
        viewModel.createdEventView.observe(this,  CallbackObserver(9, QueueCallback(this, 9)))
        viewModel.errorMessageView.observe(this,  CallbackObserver(8, QueueCallback(this, 8)))
        viewModel.studentsView.observe(this,  CallbackObserver(6, QueueCallback(this, 6)))
        viewModel.changedEventView.observe(this,  CallbackObserver(0, QueueCallback(this, 0)))
        viewModel.queueModeResultView.observe(this,  CallbackObserver(1, QueueCallback(this, 1)))
        viewModel.finishEventView.observe(this,  CallbackObserver(2, QueueCallback(this, 2)))
        viewModel.dayStatusesView.observe(this,  CallbackObserver(3, QueueCallback(this, 3)))
        viewModel.filteredStudentsView.observe(this, CallbackObserver(7, QueueCallback(this, 7)))

        //set listener
        val listenerFragment = this.parentFragment
        if(listenerFragment is PickupModeListener) {
            this.listener = listenerFragment
        }
    }
}
