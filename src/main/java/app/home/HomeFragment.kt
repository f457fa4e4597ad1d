/*
 * Drives the home screen: it binds two activity-scoped view models to the layout, routes their
 * LiveData streams to HomeFragmentCallback instances picked by an int selector, and sets up the
 * bottom sheet, the two lists and the not-student message. The lifecycle hooks work in pairs:
 * onAttach and onDetach register and unregister the broadcast receiver, and onResume and onPause
 * start and stop GPS updates on one shared listener. onResume also pushes permission and GPS flags
 * into HomeViewModel and reloads data. onStart consumes a one-shot encrypted student ID argument
 * and sends it to the server through processStudentScan, while setLoadingIcon switches the header
 * between its loading and loaded looks.
 */
package app.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.AnalyticsLogger
import app.base.BaseFragment
import app.base.ServiceLocatorProvider
import app.binding.callback.EventReceiver
import app.buses.MultiTypeAdapter
import app.core.ActionEventBroadcaster
import app.core.TypefaceSpan as CustomTypefaceSpan
import app.databinding.HomeFragmentBinding
import app.valsavel.dismissal.DismissalListAdapter
import validation.ValidationUtils
import app.events.CallbackObserver
import app.crypto.CipherHelper
import extensions.hasLocationPermission
import android.text.Spanned
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.application.ValsaVelApp
import com.valsavel.mobileapp.application.data.networking.models.DataToAddStudent
import com.valsavel.mobileapp.presentation.utils.CustomBottomSheetBehavior
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {

    /**
     * Activity-scoped, so the host activity shares the same instance; with
     * LazyThreadSafetyMode.NONE the first read must not race across threads, and here it happens
     * on the main thread.
     */
    val dashboardViewModel: app.home2.HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<app.home2.HomeViewModel>()
    }
    // The main screen's: its tabs are rebuilt on each return, and only the first resume skips the profile reload (isFirstLoad)
    val homeViewModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<HomeViewModel>()
    }
    /**
     * Resolved on first use by invoking ServiceLocatorProvider and casting the result; any other
     * type throws ClassCastException. Its context is the one onDetach unregisters callback from.
     */
    val sharedViewModel: ActionEventBroadcaster by lazy { ServiceLocatorProvider(this, null, 10).invoke() as ActionEventBroadcaster }
    /**
     * The single receiver object that onAttach registers and onDetach unregisters; holding it in a
     * field lets both calls refer to the same instance.
     */
    private val callback = EventReceiver(7, this)
    /**
     * Both adapters stay null until bindViews creates them, so studentsAdapter and
     * dismissalAdapter return null before then.
     */
    private var adapter: MultiTypeAdapter? = null
    private var secondaryAdapter: DismissalListAdapter? = null
    private var bottomSheetBehavior: CustomBottomSheetBehavior<*>? = null
    /**
     * Lazy and stored, so requestLocationUpdates in onResume and removeUpdates in onPause receive
     * the same listener object; removeUpdates only detaches the listener it is given.
     */
    private val locationListener by lazy { ProviderStateListener(this) }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the registration in onAttach, so broadcast events stop reaching a detached
        // fragment.
        LocalBroadcastManager.getInstance(sharedViewModel.context).unregisterReceiver(callback)
    }

    override fun onPause() {
        super.onPause()
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Stops the GPS updates started in onResume; a null context or a service that is not a
        // LocationManager skips the call.
        locationManager?.removeUpdates(locationListener)
    }

    override fun onResume() {
        super.onResume()

        // Updates are requested only with location permission and GPS on; minTime 0 and
        // minDistance 0 ask for every fix the provider delivers.
        if (context?.hasLocationPermission() == true) {
            val locationManager = binding.root.context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, locationListener)
            }
        }
        val isLocationPermitted = context?.hasLocationPermission() == true
        // True only when coarse is granted and fine is not: coarse granted and fine denied gives
        // true, both granted gives false, and a null context gives false because null == true is
        // false.
        val isApproximateLocation = context?.let { ctx ->
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        } == true
        val locationService = requireActivity().getSystemService(Context.LOCATION_SERVICE)
        // A service that is not a LocationManager, including null, counts as GPS enabled.
        val isGpsEnabled = if (locationService is LocationManager) {
            locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            true
        }
        homeViewModel.isGpsEnabled = isGpsEnabled
        homeViewModel.isLocationPermitted = isLocationPermitted
        homeViewModel.isApproximateLocation = isApproximateLocation
        homeViewModel.updateLocationFooter()

        // loadInitialData runs on every resume; the refresh below is skipped while
        // ValsaVelApp.skipResumeRefresh is set.
        homeViewModel.loadInitialData()
        if (ValsaVelApp.skipResumeRefresh) {
            return
        }
        homeViewModel.refreshData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        sharedViewModel.registerReceiver(callback)
    }

    override fun onStart() {
        super.onStart()
        // No scan is processed while the lateinit binding is still unassigned.
        if (!::binding.isInitialized) return

        val studentIdEncrypted = arguments?.getString("studentIdEncrypted") // Get the encrypted student ID
        if (studentIdEncrypted != null) {
            // The argument is removed before processing, so a later onStart on the same fragment
            // does not send the same scan again.
            arguments?.remove("studentIdEncrypted")
            processStudentScan(studentIdEncrypted)
        }
    }

    /**
     * Decrypts a scanned payload into DataToAddStudent and posts it through the API in
     * viewModelScope, so the request belongs to the activity-scoped view model rather than this
     * fragment. Decryption and substring run before launch and outside the try, so any exception
     * they throw reaches onStart. isLoading is set to true here and is not cleared by this method.
     */
    private fun processStudentScan(studentIdEncrypted: String) {
        homeViewModel.isLoading.set(true)
        
        // Decrypt the student ID
        val decryptedData = CipherHelper(16).transform(studentIdEncrypted, CipherHelper.defaultKey(), 2, CipherHelper.defaultIv())
        // The ID is the decrypted text from index 16 onward: a 20-character result yields its last
        // 4 characters, and a result shorter than 16 characters makes substring throw.
        val studentId = String(decryptedData).substring(16)
        val student = DataToAddStudent(studentId)
        homeViewModel.viewModelScope.launch {
          val navigator = homeViewModel.navigator
          navigator.showProgress()
          try {
            // A non-zero statusCode is only logged as a server error; refreshData and
            // alternateDismissalLive run for both outcomes, so observers receive the result either
            // way.
            val result = homeViewModel.settingsStore.api.addStudent(student)
            
            // Check for server error
            if (result.statusCode != 0) {
              AnalyticsLogger.logEvent(
                "error_scan_student_outside",
                "student_id_encrypted" to studentIdEncrypted,
                "student_id" to studentId,
                "server_error_response_code" to result.statusCode.toString(),
                "server_error_message" to (result.message ?: "")
              )
            } else {
              AnalyticsLogger.logEvent(
                "scan_student_outside",
                "student_id_encrypted" to studentIdEncrypted,
                "student_id" to studentId
              )
            }
            
            homeViewModel.refreshData()
            homeViewModel.alternateDismissalLive.value = result
          } catch (e: Exception) {
            AnalyticsLogger.logEvent(
              "error_scan_student_outside",
              "student_id_encrypted" to studentIdEncrypted,
              "student_id" to studentId,
              "error_message" to (e.message ?: "")
            )
            // Every exception is logged, but the general error is shown only when
            // ValidationUtils.shouldSuppress returns false.
            if (!ValidationUtils.shouldSuppress(e)) {
              navigator.showError(R.string.general_error)
            }
          }
          // Sits after the try/catch, so progress is hidden both after success and after a caught
          // exception.
          navigator.hideProgress()
        }
    }

    /** The two list adapters, for the observer callbacks. */
    internal fun studentsAdapter() = adapter

    internal fun dismissalAdapter() = secondaryAdapter

    /**
     * Null counts as loaded for the flag, yet loaded == true is false for null, so null takes the
     * fade-in branch: it sets showPickupButton to false, fades the body to alpha 1 over 1000 ms
     * and restarts the icon animation.
     */
    fun setLoadingIcon(loaded: Boolean?) {
        val booleanValue = loaded ?: true
        val isLoading = !booleanValue
        // Analytics fire only when showPickupButton changes, so repeated calls with the same value
        // log nothing.
        if (homeViewModel.showPickupButton.get() != isLoading) {
            // Log location progress view status change
            if (isLoading) {
                AnalyticsLogger.logEvent("location_progress_view_loading")
            } else {
                AnalyticsLogger.logEvent("location_progress_view_loaded")
            }
        }
        homeViewModel.showPickupButton.set(isLoading)
        // Loaded fades the body to alpha 0 over 5000 ms. Otherwise the body fades to 1 over 1000
        // ms and the icon's translate animation restarts with a linear interpolator. Each
        // LoadingVisibilityRunnable runs when its fade ends.
        if (loaded == true) {
            binding.mRightIcon.clearAnimation()
            this.binding.mBodyLayout.animate().alpha(0f).setDuration(5000).withEndAction(LoadingVisibilityRunnable(this, 0)).start()
        } else {
            binding.mRightIcon.clearAnimation()
            binding.mBodyLayout.animate().alpha(1f).setDuration(1000).withEndAction(LoadingVisibilityRunnable(this, 1)).start()
            val view = binding.mRightIcon
            view.clearAnimation()
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.image_translate)
            animation.interpolator = LinearInterpolator()
            view.startAnimation(animation)
        }
    }

    override fun bindViews() {
        // Setting the view model and lifecycleOwner lets layout expressions observe LiveData and
        // update with this fragment.
        binding.setViewModel(homeViewModel)
        binding.lifecycleOwner = this



        // One mutable flag shared by the bottom sheet callback and the divider touch listener, so
        // both read and write the same value.
        val handle = Ref.BooleanRef()

        val layoutParams = binding.bottomSheet.layoutParams
        // Layout precondition: bottomSheet must sit directly in a CoordinatorLayout and use a
        // CustomBottomSheetBehavior, or bindViews throws IllegalArgumentException.
        if (layoutParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        val behavior = layoutParams.behavior
        if (behavior !is CustomBottomSheetBehavior<*>) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehaviorGoogleMapsLike")
        }
        this.bottomSheetBehavior = behavior
        behavior.setState(5)
        behavior.hideable = false
        behavior.addBottomSheetCallback(BottomSheetStateCallback(this, handle, behavior))



        binding.mDivider.setOnTouchListener(BottomSheetTouchListener(0, handle))
        // The pull spinner stops at once, and the reload is left to refreshData.
        binding.mRefreshLayout.setOnRefreshListener { binding.mRefreshLayout.isRefreshing = false; homeViewModel.refreshData() }
        // the red footer holds the location message; the binding shows and hides only its tap line, so the footer follows
        homeViewModel.redFooterVisible.observe(viewLifecycleOwner) { binding.root.findViewById<View>(R.id.containerFooter).visibility = if (it == true) View.VISIBLE else View.GONE }
        // Kept in fields so studentsAdapter and dismissalAdapter can hand them to the observer
        // callbacks.
        this.adapter = MultiTypeAdapter(
            HomeFragmentCallback(this, 20),
            StudentActionFunction(0, this)
        )
        binding.mList.setAdapter(this.adapter)
        this.secondaryAdapter = DismissalListAdapter(3)
        binding.mSecondList.setAdapter(secondaryAdapter)

        // Bold title line followed by the regular message
        val view = binding.mTextTwo
        val boldSpan = CustomTypefaceSpan(ResourcesCompat.getFont(view.context, R.font.asap_bold))
        val regularSpan = CustomTypefaceSpan(ResourcesCompat.getFont(view.context, R.font.asap_regular))
        val builder = SpannableStringBuilder()
        val title = getString(R.string.home_fragment_not_student_title) + "\n"
        val message = getString(R.string.home_fragment_not_student_message)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each font to its own piece, so the message appended after
        // the title does not take the bold span.
        builder.append(title, boldSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(message, regularSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.setText(builder, TextView.BufferType.SPANNABLE)


    }






    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // These observers use the fragment lifecycle, not viewLifecycleOwner, so each is added
        // once per fragment instance and is active only between onStart and onStop. Each
        // HomeFragmentCallback gets its own selector value.
        homeViewModel.navigateEvent.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 15)))
        homeViewModel.selectedSchoolRef.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 5)))
        homeViewModel.dismissalPauseRef.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 3)))
        homeViewModel.alternateDismissalRef.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 1)))
        homeViewModel.alternateMessageRef.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 4)))
        homeViewModel.pickupNotifyRef.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 0)))
        homeViewModel.dismissalEventRef.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 6)))
        homeViewModel.footerEventRef.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 9)))
        homeViewModel.refreshEventRef.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 13)))
        homeViewModel.queueSizeLive.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 16)))
        dashboardViewModel.mainStateLive.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 7)))
        homeViewModel.busNotifyRef.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 12)))
        dashboardViewModel.mainEventLive.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 2)))
        dashboardViewModel.dialogEventLive.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 18)))
        dashboardViewModel.messageEventLive.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 10)))
        homeViewModel.loadEventRef.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 14)))
        homeViewModel.pauseStateRef.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 19)))
        homeViewModel.studentsListRef.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 11)))
        homeViewModel.reloadEventRef.observe(this, CallbackObserver(0, HomeFragmentCallback(this, 8)))
        dashboardViewModel.updateEventLive.observe(this, CallbackObserver(5, HomeFragmentCallback(this, 17)))
        // The main screen's unread count (loaded with the driver, raised by a push) is the header's badge (alternateStateRef).
        dashboardViewModel.notificationCount.observe(this, CallbackObserver(5) { homeViewModel.alternateStateLive.value = it })
    }


    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root itself;
        // binding is assigned here, and the onStart guard and updateHeader depend on it.
        this.binding = HomeFragmentBinding.inflate(inflater, viewGroup, false)

        return this.binding.root
    }

    /**
     * Lateinit: reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeFragmentBinding

    /**
     * Sets the three header variables on the binding; binding must already be assigned by
     * onCreateView.
     */
    fun updateHeader(title: String?, subtitle: String?, drawable: Drawable?) {
        this.binding.setTitle(title)
        this.binding.setSubTitle(subtitle)
        this.binding.setImage(drawable)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val INITIAL_STATE = 0

        /** setLoadingIcon as the location listener calls it. */
        @JvmStatic
        fun updateLoadingState(fragment: HomeFragment, loaded: Boolean?) = fragment.setLoadingIcon(loaded)
    }
}
