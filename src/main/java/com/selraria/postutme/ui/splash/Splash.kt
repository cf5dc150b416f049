/*
 * Shows a full-screen splash that fades in, waits for SplashViewModel to report that startup is
 * finished, and then opens onboarding, login or home based on the user repository. Both injected
 * fields are lateinit, so AndroidInjection.inject must run before the ViewModel is built or the
 * repository is read. Creating the ViewModel starts its background scheduling, and its done
 * LiveData is the only trigger for navigation.
 */
package com.selraria.postutme.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brimatel.postutmeoau.R
import dagger.android.AndroidInjection
import com.selraria.postutme.ResourceIds
import com.selraria.postutme.repository.UserRepository
import com.selraria.postutme.ui.authentication.Login
import com.selraria.postutme.ui.home.Home
import com.selraria.postutme.ui.onboarding.OnBoarding
import com.selraria.postutme.factory.FybLayoutHelper
import com.selraria.postutme.factory.ViewModelFactory
import javax.inject.Inject

class Splash : AppCompatActivity() {

    @Inject
    lateinit var fybViewModelFactory: ViewModelFactory

    @Inject
    lateinit var userRepository: UserRepository


    /**
     * The first-time check comes first, so a new user always goes to onboarding whatever the PIN
     * state is; only returning users are split between login (no PIN) and home.
     */
    private fun routeByUserState() = when {
        userRepository.isFirstTimeInApp() -> openOnBoarding()
        !userRepository.hasPin() -> openLogin()
        else -> openHome()
    }

    /**
     * Each open method calls finish after starting the next screen, so the splash leaves the back
     * stack and pressing back there does not return to it.
     */
    private fun openHome() {
        val openHomeIntent = Intent(this, Home::class.java)
        startActivity(openHomeIntent)
        finish()
    }

    private fun openLogin() {
        val openLoginIntent = Intent(this, Login::class.java)
        startActivity(openLoginIntent)
        finish()
    }

    private fun openOnBoarding() {
        val openOnBoardingIntent = Intent(this, OnBoarding::class.java)
        startActivity(openOnBoardingIntent)
        finish()
    }


    private fun startAnimation() {
        // launchWhenStarted holds the animation until the activity reaches STARTED, so the fade
        // runs once the layout can be seen.
        lifecycleScope.launchWhenStarted {
            val fade_in = AnimationUtils.loadAnimation(this@Splash, R.anim.fade_in)
            findViewById<ConstraintLayout>(ResourceIds.splash_base_layout).startAnimation(fade_in)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)
        //inject DI
        AndroidInjection.inject(this)

        // ViewModelProvider keeps one SplashViewModel per activity across configuration changes,
        // so its init scheduling is not repeated on rotation.
        val vm = ViewModelProvider(this, fybViewModelFactory).get(SplashViewModel::class.java)

        val layout = findViewById<ConstraintLayout>(ResourceIds.splash_base_layout)
        FybLayoutHelper.makeFullscreen(layout, this)
        startAnimation()

        //observe when the app has finish loading data
        vm.done.observe(this, Observer {
            // LiveData hands the latest value to a new observer, so a recreated activity that has
            // already received true routes right away.
            if (it) {
                routeByUserState()
            }
        })

    }

}
