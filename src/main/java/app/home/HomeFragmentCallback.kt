package app.home

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.events.Event
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.domain.model.School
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
            // Profile and statuses are being reloaded
            14 -> if (unhandled(value) != null) viewModel.isLoading.set(true)
            10 -> if (unhandled(value) != null) viewModel.loadInitialData()
            11 -> fragment.dismissalAdapter()?.setItems((value as? List<*>)?.filterNotNull() ?: emptyList())
            13 -> unhandled(value)?.let { fragment.binding.mRefreshLayout.isRefreshing = it == true }
            // Monitoring on or off enables the manual release
            17 -> viewModel.updateBusState(value as? Boolean)
            18 -> if (unhandled(value) != null) viewModel.updateLocationFooter()
            // The pickup state is published after each rebuild: the school cards follow it
            19 -> fragment.studentsAdapter()?.let {
                it.items = viewModel.getPickupSchools()
                it.notifyDataSetChanged()
            }
            20 -> openMap(value as School)
            else -> Unit
        }
    }

    /** The content of a one-shot event, or null once it was handled. */
    private fun unhandled(value: Any?): Any? = (value as? Event<*>)?.contentIfNotHandled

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
