package app.home

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.CarColorPickerBinding
import app.events.Event
import app.labels.CarColorFragment
import app.popup.CarColorPopupListener
import app.popup.PopupDismissListener
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.domain.model.CarColorType
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import geofence.ExitGeoFenceAction
import geofence.GeofenceChecker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import launchers.ActivityStarter

/**
 * The home tab's observers and the school map click, by kind. The home view model's live data:
 * 15 navigateEvent, 5 selectedSchoolRef, 3 dismissalPauseRef, 1 alternateDismissalRef, 4
 * alternateMessageRef, 0 pickupNotifyRef, 6 dismissalEventRef, 9 footerEventRef, 13 refreshEventRef,
 * 16 queueSizeLive, 12 busNotifyRef, 14 loadEventRef, 19 pauseStateRef, 11 studentsListRef, 8
 * reloadEventRef. The main screen's (app.home2.HomeViewModel): 7 loadingState, 2 stopSearchEvent,
 * 18 stopTrackingEvent, 10 clearMainScreenEvent, 17 mainFlagLive. 20 is the school map click.
 */
class HomeFragmentCallback(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val viewModel = fragment.homeViewModel
        when (kind) {
            // The add-student response, or a failed profile load: the server's message
            1, 4 -> (value as? ApiOperationResponse)?.message?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
            // The selected school titles the header
            5 -> (value as? School)?.let { fragment.updateHeader(it.name, null, null) }
            // The location search ended: the location counts as loaded
            2 -> if (unhandled(value) != null) fragment.setLoadingIcon(true)
            // Loading true means the location is still being looked for
            7 -> fragment.setLoadingIcon((value as? Boolean)?.not())
            8 -> if (unhandled(value) != null) ActivityStarter(25, 0).start(fragment.requireContext())
            // The profile was loaded (profileLoadedEvent): the tab is rebuilt from the stored students
            0 -> if (unhandled(value) != null) viewModel.loadInitialData()
            // Profile and statuses are being reloaded
            14 -> if (unhandled(value) != null) viewModel.isLoading.set(true)
            10 -> if (unhandled(value) != null) viewModel.loadInitialData()
            // The queued students were rebuilt: their avatars follow the footer
            9 -> fragment.dismissalAdapter()?.setItems((viewModel.queuedStudentsLive.value as? List<*>)?.filterNotNull() ?: emptyList())
            13 -> unhandled(value)?.let { fragment.binding.mRefreshLayout.isRefreshing = it == true }
            // Monitoring on or off enables the manual release
            17 -> viewModel.updateBusState(value as? Boolean)
            18 -> if (unhandled(value) != null) viewModel.updateLocationFooter()
            // The pickup state is published after each rebuild: the school cards follow it, with the schools and
            // students that the count and the blue footer read (getPickupSchools holds only alternate dismissals)
            19 -> fragment.studentsAdapter()?.let {
                it.items = viewModel.schoolStore.getUnassignedSchools()
                it.notifyDataSetChanged()
            }
            20 -> openMap(value as School)
            // The car information button: the colour picker
            15 -> if (unhandled(value) != null) showCarColors()
            // Leave: the schools whose pickup line holds the students are told the user left
            6 -> if (unhandled(value) != null) leavePickupLine()
            // Release: the main screen checks the schools the user is in and offers the manual release
            12 -> if (unhandled(value) != null) fragment.dashboardViewModel.geofenceCheck.postEvent(GeofenceChecker(true, false, null))
            else -> Unit
        }
    }

    /** The content of a one-shot event, or null once it was handled. */
    private fun unhandled(value: Any?): Any? = (value as? Event<*>)?.contentIfNotHandled

    /** dialog_select_car_color over the tab; a picked colour is saved (CarColorSave) and closes it. */
    private fun showCarColors() {
        val picker = DataBindingUtil.inflate<CarColorPickerBinding>(LayoutInflater.from(fragment.requireContext()),
            R.layout.dialog_select_car_color, null, false)
        val host = CarColorFragment()
        host.selectionHost = fragment.homeViewModel
        // The pick is saved before the popup closes: nothing is left to do on its dismissal
        host.dismissAction = {}
        val popup = PopupWindow(picker.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setOnDismissListener(PopupDismissListener(host))
        picker.carColor = fragment.homeViewModel.carInfoLive.value as? CarColorType
        picker.setColorOptions(CarColorPopupListener(host, popup))
        picker.executePendingBindings()
        popup.showAtLocation(fragment.binding.root, Gravity.CENTER, 0, 0)
    }

    private fun leavePickupLine() {
        val controller = (fragment.requireActivity() as MainActivity).getLocationService()
        // with the schools the user is inside (the flag the check reads to send an exit), as after a pickup-area enter
        val entered = fragment.homeViewModel.schoolStore.loadSchoolsWithStudents().filterIsInstance<School>().filter { it.entered == true }
        for (school in (fragment.homeViewModel.getPickupSchools() + entered).distinctBy { it.id }) {
            GlobalScope.launch(block = ExitGeoFenceAction(controller, school, null))
        }
    }

    private fun showMessage(message: String) {
        AlertDialog.Builder(fragment.requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun openMap(school: School) {
        val address = school.schoolAddress?.takeIf { it.isNotEmpty() } ?: school.name ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)))
        fragment.startActivity(intent)
    }
}
