/*
 * Activity that shows an animated logo while the main view model decides where the app goes next.
 * onCreate sets the layout, hands the new-user flag and any deep link to a DelayedActionTimer,
 * registers observers on the view model's streams, then starts the animation. Each observer
 * forwards its value to a SplashNavigator built with this activity and a different integer, so
 * navigation and error handling happen outside this class.
 */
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
import app.viewmodel.ViewModelCreator

/**
 * Splash screen that shows the animated logo while the start-up logic runs.
 */
class SplashActivity : BaseActivity() {
    lateinit var binding: ImageItemBindingBase
    /**
     * The view model is created on first access, which is startAppLogic inside onCreate. The NONE
     * mode skips locking, so it must only be touched from the main thread.
     */
    private val viewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelCreator(this, 8).createViewModel() as MainViewModel
    }

    companion object

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        startAppLogic()
        setupObservers()
        setupLogoAnimation()
    }

    private fun startAppLogic() {
        viewModel.isNewUser = ContextUtils.isNewUser(this)
        // dataString is null when the launching intent carries no data URI, and the timer receives
        // that null as is.
        val deepLinkString = intent.dataString
        DelayedActionTimer(viewModel, deepLinkString).start()
    }

    private fun setupObservers() {
        viewModel.apply {
            openMainEventObservable.observe(this@SplashActivity) { user ->
                SplashNavigator(this@SplashActivity, 5).invoke(user)
            }

            // A null id opens the main screen without a scanned student.
            loginToken.observe(this@SplashActivity) { token ->
                SplashNavigator(this@SplashActivity, 3).invoke(token)
            }

            this.isLoadingObservable.observe(
                this@SplashActivity
            ) { isLoading ->
                SplashNavigator(this@SplashActivity, 1).invoke(isLoading)
            }

            this.studentsErrorObservable.observe(
                this@SplashActivity
            ) { unit ->
                SplashNavigator(this@SplashActivity, 2).invoke(unit)
            }

            this.showOnboardingEventObservable.observe(this@SplashActivity) { unit ->
                SplashNavigator(this@SplashActivity, 4).invoke(unit)
            }

            this.navigateToLoginObservable.observe(
                this@SplashActivity
            ) { unit ->
                SplashNavigator(this@SplashActivity, 0).invoke(unit)
            }

            this.generalErrorObservable.observe(
                this@SplashActivity
            ) { unit ->
                SplashNavigator(this@SplashActivity, 6).invoke(unit)
            }
        }

    }

    private fun setupLogoAnimation() {
        binding.mImageView.apply {
            // The drawable must be an AnimationDrawable, because the cast throws
            // ClassCastException otherwise. start is called after setImageDrawable, so it runs on
            // the drawable the view actually holds.
            setImageDrawable(ContextCompat.getDrawable(this@SplashActivity, R.drawable.logo_animation))
            (drawable as AnimationDrawable).start()
        }
    }

    /** Signs out whatever session is stored before the login screen opens. */
    fun resetState() {
        logout()
    }
}
