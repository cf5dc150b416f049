/*
 * Runs the onboarding pager: a ViewPager2 with a dots indicator, where scrolling swaps the skip
 * button for the start button on page index 2. Both buttons call finishOnboarding, which marks
 * onboarding complete through the view model, opens Login and closes this screen. Dagger injects
 * the view model factory in onCreate, and that has to happen before the ViewModelProvider call
 * that uses it.
 */
package com.selraria.postutme.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.brimatel.postutmeoau.R
import dagger.android.AndroidInjection
import com.selraria.postutme.ResourceIds
import com.selraria.postutme.factory.FybLayoutHelper
import com.selraria.postutme.factory.ViewModelFactory
import com.selraria.postutme.ui.authentication.Login
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import javax.inject.Inject

class OnBoarding : AppCompatActivity() {

    /**
     * Assigned in onCreate; finishOnboarding relies on it being set.
     */
    lateinit var viewModel: OnboardingViewModel

    @Inject lateinit var fybViewModelFactory: ViewModelFactory

    private val pageChangeListener = PageChangeListener()

    private fun updateButtons(position: Int) {
        // Index 2 is the third page; every other position shows skip and hides start.
        if (position == 2) {
            findViewById<AppCompatButton>(ResourceIds.onboarding_button_skip).visibility = View.GONE
            findViewById<AppCompatButton>(ResourceIds.onboarding_button_start).visibility = View.VISIBLE
        } else {
            findViewById<AppCompatButton>(ResourceIds.onboarding_button_skip).visibility = View.VISIBLE
            findViewById<AppCompatButton>(ResourceIds.onboarding_button_start).visibility = View.GONE
        }
    }


    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Called repeatedly while dragging with the index of the page at the left edge, so going
         * from page 1 to 2 keeps showing skip until the scroll settles at 2, while leaving page 2
         * towards 1 switches back at once.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            updateButtons(position)
        }
    }


    private fun finishOnboarding() {
        viewModel.completeOnboarding()
        openLogin()
        // Removes onboarding from the back stack so pressing back from Login does not return here.
        finish()
    }

    private fun openLogin() = startActivity(Intent(this, Login::class.java))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding)

        // Fills fybViewModelFactory, which the ViewModelProvider call below needs.
        AndroidInjection.inject(this)

        val baseLayout = findViewById<ConstraintLayout>(ResourceIds.onboarding_base_layout)
        baseLayout.also {
            FybLayoutHelper.makeFullscreen(it, this)
        }

        viewModel = ViewModelProvider(this, fybViewModelFactory).get(OnboardingViewModel::class.java)
        val adapter = OnboardingAdapter()

        findViewById<ViewPager2>(ResourceIds.onboarding_view_pager).also {
            it.adapter = adapter
        }

        findViewById<AppCompatButton>(ResourceIds.onboarding_button_skip).also {
            it.setOnClickListener {
                finishOnboarding()
            }
        }

        findViewById<AppCompatButton>(ResourceIds.onboarding_button_start).also {
            it.setOnClickListener {
                finishOnboarding()
            }
        }

        findViewById<ViewPager2>(ResourceIds.onboarding_view_pager).registerOnPageChangeCallback(pageChangeListener)
        findViewById<WormDotsIndicator>(ResourceIds.onboarding_dots_indicator).also {
            it.setViewPager2(findViewById(ResourceIds.onboarding_view_pager))
        }
    }
}
