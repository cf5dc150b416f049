package com.selraria.postutme.ui.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brimatel.postutmeoau.R
import com.selraria.postutme.FaceyourbookApplication
import com.selraria.postutme.idleMain
import com.selraria.postutme.resetWorkManager
import com.selraria.postutme.userRepository
import com.selraria.postutme.waitUntil
import com.selraria.postutme.ui.authentication.Login
import com.selraria.postutme.ui.splash.Splash
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Three pages with dots, Skip then Start, either records onboarding done and opens Login. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {

    @After
    fun tearDown() = resetWorkManager()

    private val app get() = RuntimeEnvironment.getApplication() as FaceyourbookApplication
    private val users get() = userRepository()

    private fun OnBoarding.button(id: Int) = findViewById<AppCompatButton>(id)

    /** Clicks the button and checks it recorded onboarding done and opened Login in place of itself. */
    private fun OnBoarding.finishWith(id: Int) {
        button(id).performClick()
        assertFalse(users.isFirstTimeInApp())
        assertEquals(Login::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        assertTrue(isFinishing)
    }

    @Test
    fun showsThreePagesThenSkipOrStartCompletesOnboardingAndOpensLogin() {
        val onBoarding = Robolectric.buildActivity(OnBoarding::class.java).setup().get()
        val pager = onBoarding.findViewById<ViewPager2>(R.id.onboarding_view_pager)
        // A ViewPager2's first child is its internal RecyclerView, which gives access to each
        // page's view by adapter position.
        val pages = pager.getChildAt(0) as RecyclerView
        val dots = onBoarding.findViewById<WormDotsIndicator>(R.id.onboarding_dots_indicator)
        // The indicator keeps its dots in a group that is its first child, with one dot per page.
        assertEquals(3, (dots.getChildAt(0) as ViewGroup).childCount) // a dot per page
        val expected = listOf(
            Triple(R.drawable.onboarding_image1, R.string.onboarding_first_title, R.string.onboarding_first_subtitle),
            Triple(R.drawable.onboarding_image2, R.string.onboarding_second_title, R.string.onboarding_second_subtitle),
            Triple(R.drawable.onboarding_image3, R.string.onboarding_third_title, R.string.onboarding_third_subtitle))
        assertEquals(3, pager.adapter!!.itemCount)
        expected.forEachIndexed { i, (image, title, subtitle) ->
            pager.setCurrentItem(i, false)
            idleMain()
            // findViewHolderForAdapterPosition returns null for a page that is not laid out, and
            // the !! then throws.
            val page = pages.findViewHolderForAdapterPosition(i)!!.itemView
            val drawable = page.findViewById<AppCompatImageView>(R.id.onboarding_image).drawable
            // The shadow records the drawable resource each image was created from.
            assertEquals(image, shadowOf(drawable).createdFromResId)
            assertEquals(app.getString(title), page.findViewById<TextView>(R.id.onboarding_text_title).text.toString())
            assertEquals(app.getString(subtitle), page.findViewById<TextView>(R.id.onboarding_text_subtitle).text.toString())
            // Only the last page, index 2, hides Skip and shows Start; pages 0 and 1 show Skip
            // only.
            val last = i == 2
            assertEquals(if (last) View.GONE else View.VISIBLE, onBoarding.button(R.id.onboarding_button_skip).visibility)
            assertEquals(if (last) View.VISIBLE else View.GONE, onBoarding.button(R.id.onboarding_button_start).visibility)
            println("Page ${i + 1}: ${app.getString(title)}; buttons ${if (last) "Start" else "Skip"}")
        }
        onBoarding.finishWith(R.id.onboarding_button_start)

        // The flag is set back to first-time so a second screen can check that Skip also completes
        // onboarding.
        users.setFirstTimeInApp(true)
        Robolectric.buildActivity(OnBoarding::class.java).setup().get().finishWith(R.id.onboarding_button_skip)

        // the next start goes past onboarding
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // waitUntil polls until the splash finishes and returns false on timeout, which fails the
        // assert.
        assertTrue(waitUntil { splash.isFinishing })
        // No PIN is saved in this test, so a user past onboarding is routed to Login.
        assertEquals(Login::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
