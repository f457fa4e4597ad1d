package com.valsavel.mobileapp.presentation.screens.splash

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.login.SplashNavigator
import app.base.BaseActivity
import com.valsavel.mobileapp.R
import app.databinding.ImageItemBindingBase
import app.release.school.DelayedActionTimer
import utils.ContextUtils
import app.login.MainViewModel

/**
 * Splash screen that shows the animated logo while the start-up logic runs.
 */
class SplashActivity : BaseActivity() {
    private lateinit var binding: ImageItemBindingBase
    /**
     * Unsynchronized lazy. It is first read in onCreate on the main thread.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.createViewModel()
    }

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // The timer starts before the observers are attached. LiveData replays its latest value to
        // a newly active observer, so a value set in between is still delivered.
        startAppLogic()
        setupObservers()
        setupLogoAnimation()
    }

    private fun startAppLogic() {
        // Set before the timer starts, so it is already on the view model the timer receives.
        viewModel.isNewUser = ContextUtils.isNewUser(this)
        // Null when the activity is launched without a data URI. It is passed on unchanged.
        val deepLinkString = intent.dataString
        DelayedActionTimer(viewModel, deepLinkString).start()
    }

    private fun setupObservers() {
        viewModel.apply {
            // Each event builds a new SplashNavigator for this activity. Observers are bound to
            // the activity lifecycle, so none fire after it is destroyed.
            openMainEventLive.observe(this@SplashActivity) { user ->
                SplashNavigator(activity = this@SplashActivity).openMainEvent(user)
            }

            // Null tokens are ignored, and only a non-null token is saved.
            loginToken.observe(this@SplashActivity) { token ->
                token?.let {
                    SplashNavigator(activity = this@SplashActivity).saveLoginToken(token)
                }
            }

            this.isLoadingLive.observe(
                this@SplashActivity
            ) { isLoading ->
                SplashNavigator(activity = this@SplashActivity).updateLoadingStudent(isLoading)
            }

            this.studentsErrorLive.observe(
                this@SplashActivity
            ) { unit ->
                SplashNavigator(activity = this@SplashActivity).showError()
            }

            this.showOnboardingEventLive.observe(this@SplashActivity) { unit ->
                SplashNavigator(activity = this@SplashActivity).showOnboarding()
            }

            this.navigateToLoginLive.observe(
                this@SplashActivity
            ) { unit ->
                SplashNavigator(activity = this@SplashActivity).navigateToLogin()
            }

            this.generalErrorLive.observe(
                this@SplashActivity
            ) { unit ->
                SplashNavigator(activity = this@SplashActivity).showGeneralError()
            }
        }

    }

    /**
     * The cast requires logo_animation to inflate to an AnimationDrawable. Any other drawable type
     * throws ClassCastException.
     */
    private fun setupLogoAnimation() {
        binding.mImageView.apply {
            setImageDrawable(ContextCompat.getDrawable(this@SplashActivity, R.drawable.logo_animation))
            (drawable as AnimationDrawable).start()
        }
    }

}
