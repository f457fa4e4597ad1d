package com.valsavel.mobileapp.presentation.screens.main

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.BaseActivity
import app.base.ServiceLocatorProvider
import app.binding.callback.EventReceiver
import app.core.ActionEventBroadcaster
import app.core.LocationHelper
import app.core.LocationUpdateListener
import app.databinding.MainTabsBinding
import app.events.CallbackObserver
import app.home2.HomeViewModel
import app.home2.MainActivityActionHandler
import app.home2.MainActivityCallback
import app.home2.MainActivityStartCoroutine
import app.pager.MainPagerAdapter
import app.presentation.ValsaVelActionHandler
import app.release.school.LocationPopupState
import app.release.school.ManualReleaseFragment
import com.google.android.material.tabs.TabLayout
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease
import geofence.GeofenceState
import geofence.SchoolGeofenceController
import geofence.StudentStatusClearer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Main screen after sign-in: a tab pager rebuilt from the user's permissions (MainActivityCallback
 * kind 0), the dialogs the shared view model asks for, and the geofence checks while it is shown.
 */
class MainActivity : BaseActivity(), GeofenceState, LocationUpdateListener {
    lateinit var binding: MainTabsBinding
    lateinit var viewPagerAdapter: MainPagerAdapter

    val viewModel: HomeViewModel by viewModel()

    /** True until the tabs were first built; the first build opens the Students tab. */
    @JvmField
    var isFirstResume = true

    @JvmField
    val studentStatusClearer: Lazy<StudentStatusClearer> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocatorProvider(this, null, 11).invoke() as StudentStatusClearer }
    private val broadcaster by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocatorProvider(this, null, 8).invoke() as ActionEventBroadcaster }
    private val geofenceController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceLocatorProvider(this, null, 13).invoke() as SchoolGeofenceController }
    private val mainReceiver = EventReceiver(8, this)

    @JvmField
    val mainHandler2 = Handler(Looper.getMainLooper())

    @JvmField
    var locationTracker: LocationHelper? = null

    /** Forces a fresh GPS request; posted now or in 20 s by the view model's poll events. */
    @JvmField
    val locationPoller = Runnable { MainActivityActionHandler(this, 2).invoke() }

    @JvmField
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) startLocationTracking()
        }

    @JvmField
    val settingsLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    fun getLocationService(): SchoolGeofenceController = geofenceController

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.setLifecycleOwner(this)
        getLocationService().currentState = this
        val vm = viewModel
        vm.permissionsLiveData.observe(this) { MainActivityCallback(this, 0).invoke(it) }
        vm.geofenceCheck.observe(this, CallbackObserver(0, MainActivityCallback(this, 1)))
        vm.showQueuedMessages.observe(this, CallbackObserver(0, MainActivityCallback(this, 2)))
        vm.pollLocationNow.observe(this, CallbackObserver(0, MainActivityCallback(this, 3)))
        vm.pollLocationLater.observe(this, CallbackObserver(0, MainActivityCallback(this, 4)))
        vm.showPermissionsDialog.observe(this, CallbackObserver(0, MainActivityCallback(this, 5)))
        vm.askNotificationPermission.observe(this, CallbackObserver(0, MainActivityCallback(this, 6)))
        vm.showNewVersionPopup.observe(this, CallbackObserver(0, MainActivityCallback(this, 7)))
        vm.showPhoneVerification.observe(this, CallbackObserver(0, MainActivityCallback(this, 8)))
        vm.releaseSelected.observe(this, CallbackObserver(0, MainActivityCallback(this, 9)))
        locationTracker = LocationHelper(false, this, this)
        vm.askNotificationPermission.trigger()
    }

    override fun onResume() {
        super.onResume()
        broadcaster.registerReceiver(mainReceiver)
        viewModel.refreshPermissions()
        if (hasLocationPermission()) startLocationTracking() else viewModel.showPermissionsDialog.trigger()
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = MainActivityStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(broadcaster.context).unregisterReceiver(mainReceiver)
        mainHandler2.removeCallbacks(locationPoller)
        locationTracker?.stopLocationUpdates(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        val controller = getLocationService()
        if (controller.currentState === this) controller.currentState = null
    }

    override fun onLocationUpdate(location: Location) {
        val controller = getLocationService()
        controller.location = location
        reportSchoolsStatus()
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED

    private fun startLocationTracking() {
        locationTracker?.startLocationUpdates(false)
    }

    /** Runs a geofence check with the last location, unless one is running or none is known. */
    fun reportSchoolsStatus() {
        val controller = getLocationService()
        if (controller.location != null && !controller.busy) controller.checkSchools(null)
    }

    /** True while no fragment with this tag is attached, so the caller may show it. */
    fun isFragmentShown(tag: String): Boolean =
        !isFinishing && supportFragmentManager.findFragmentByTag(tag) == null

    fun showReleaseStudentManuallyFragment(release: SchoolAndManuallyRelease) {
        // In the background (state saved) no dialog can be shown: the schools are entered as the check enters a school without it
        if (supportFragmentManager.isStateSaved) {
            release.schools?.forEach { ValsaVelActionHandler(getLocationService(), null, 5).invoke(it) }
            return
        }
        if (!isFragmentShown("ReleaseStudentManuallyFragment")) {
            // A check reports each school it is not at before it asks to release the schools it is at: a popup still
            // waiting for the location lists and releases those schools, not every school of the user
            val shown = supportFragmentManager.findFragmentByTag("ReleaseStudentManuallyFragment") as? ManualReleaseFragment
            val popup = shown?.getViewModel()?.takeIf { it.locationStatus == LocationPopupState.GETTING_LOCATION }
            if (!release.schools.isNullOrEmpty()) popup?.enteredSchool = release
            return
        }
        val location = getLocationService().location
        val fragment = ManualReleaseFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("schoolEntered", release)
            putString("lastKnownLocationTime", location?.time?.toString())
            putString("lastKnownLocationType", location?.provider)
        }
        // Committed at once: the main screen's and the location service's checks may both ask in one pass
        fragment.showNow(supportFragmentManager, "ReleaseStudentManuallyFragment")
    }

    /** Shows the page at position and styles its tab as selected. */
    fun selectTab(position: Int, smoothScroll: Boolean) {
        val tab = binding.tabLayout.getTabAt(position) ?: return
        binding.viewPager.setCurrentItem(position, smoothScroll)
        if (!tab.isSelected) tab.select()
        styleTab(tab, true)
    }

    fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        val view = tab.customView ?: return
        view.isSelected = selected
        view.findViewById<AppCompatTextView>(R.id.text)?.setTextColor(
            ContextCompat.getColor(this, if (selected) R.color.tab_select_color else R.color.tab_un_select_color)
        )
    }

    companion object {
        /** Tab positions set by each tab rebuild (see MainActivityCallback); -1 while absent. */
        @JvmField
        var studentsTabIndex = -1

        @JvmField
        var schoolsTabIndex = -1

        @JvmField
        var dashboardTabIndex = -1

        /** Opens the main screen, passing on a scanned student's encrypted id when there is one. */
        fun start(activity: Activity, studentIdEncrypted: String?) {
            activity.startActivity(
                Intent(activity, MainActivity::class.java).putExtra("studentIdEncrypted", studentIdEncrypted)
            )
        }

        fun launch(activity: Activity, studentIdEncrypted: String?) {
            start(activity, studentIdEncrypted)
        }
    }
}
