/*
 * Hosts a dialog around one student: it reads the student from its arguments, hands it to a Koin
 * view model, and connects two recycler views to DriverListAdapter instances. The work follows the
 * fragment lifecycle. onAttach picks up a parent listener, onCreate registers the view-model
 * observers, onCreateView inflates the binding, and onViewCreated binds the view model and builds
 * the adapters. Dismissing the dialog tells the parent's view model that it closed.
 */
package app.student.manage

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bus.BottomSheetOnShowListener
import app.databinding.StudentListBaseBinding
import app.fragment.BaseDialogFragment
import app.events.CallbackObserver
import app.map.screen.BundleExtras
import app.pickup2.StudentsFragment
import app.ui.drivers.DriverListAdapter
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.Student
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManageStudentFragment :
	BaseDialogFragment() {
	/**
	 * Set in onAttach only when the parent fragment implements ManageStudentListener; otherwise it
	 * stays null and onDismiss notifies no one.
	 */
	@JvmField
	var listener: ManageStudentListener? = null
	/**
	 * Assigned in onCreateView, so reading it before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: StudentListBaseBinding
	lateinit var shareAdapter: DriverListAdapter
	lateinit var driverAdapter: DriverListAdapter

	val viewModel: ManageStudentViewModel by viewModel()

	/**
	 * Runs after onCreateView, so the binding is already inflated here.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.mViewModel = viewModel
		// Layout expressions observe view-model data against the fragment's lifecycle.
		binding.lifecycleOwner = this

        // API 33 and later read the student through BundleExtras. Older versions use the untyped
        // getParcelable with a safe cast, which yields null for a value of another type.
        val student = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleExtras.getStudent(it) as Student?
            } else {
                it.getParcelable<Parcelable>("student") as? Student
            }
        }

        // prepare runs only when a student was passed. Its size argument is the QR dimension in
        // pixels, truncated to an int.
        if (student != null) {
            viewModel.prepare(
                student,
                resources
                    .getDimension(R.dimen.student_share_fragment_qr_size)
                    .toInt(),
                requireContext().cacheDir
            )
        }

        // The adapters are built again each time the view is created and replace any earlier ones.
        shareAdapter = DriverListAdapter(3, StudentUpdateHandler(this, 5))
        binding.recyclerViewFirst.adapter = shareAdapter
        driverAdapter = DriverListAdapter(0, StudentUpdateHandler(this, 6))
        binding.recyclerViewSecond.adapter = driverAdapter
    }

    /**
     * The listener is cast to StudentsFragment to reach that fragment's view model.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.run {
            (this as StudentsFragment).getViewModel().onManageStudentDismissed()
        }
    }

    /** The resources of the attached context, for the dialogs built outside this class. */
    fun requireResources(): android.content.res.Resources = requireContext().resources

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is ManageStudentListener) {
            listener = parentFragment as ManageStudentListener
        }
	}

	/**
	 * Observers are registered against the fragment's own lifecycle, not the view's, so they stay
	 * active across view recreation.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewModel.pickupDaysView.observe(this, CallbackObserver(8, StudentUpdateHandler(this, 0)))
		viewModel.studentDriversView.observe(
			this,
			CallbackObserver(8, StudentUpdateHandler(this, 1))
		)
		viewModel.pickupDaysEventView.observe(this, CallbackObserver(0, StudentUpdateHandler(this, 4)))
		viewModel.removeDriverEventView.observe(
			this,
			CallbackObserver(0, StudentUpdateHandler(this, 3))
		)
		viewModel.navigateEventView.observe(
			this,
			CallbackObserver(0, StudentUpdateHandler(this, 2))
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = StudentListBaseBinding.inflate(inflater, container, false)
		// If the dialog does not exist yet, no show listener is set.
		dialog?.setOnShowListener(BottomSheetOnShowListener(this, 1))
		return binding.root
	}

	companion object {
		const val DEFAULT_FLAGS = 0
	}

}
