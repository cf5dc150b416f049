package com.selraria.postutme.ui.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brimatel.postutmeoau.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selraria.postutme.FaceyourbookApplication
import com.selraria.postutme.idleMain
import com.selraria.postutme.resetWorkManager
import com.selraria.postutme.userRepository
import com.selraria.postutme.share.ShareLinkProvider
import com.selraria.postutme.ui.home.ui.home.HomeFragment
import com.selraria.postutme.ui.home.ui.settings.SettingsFragment
import com.selraria.postutme.ui.home.ui.settings.SettingsViewModel
import com.selraria.postutme.ui.subject_selection.SubjectSelection
import com.skyfishjy.library.RippleBackground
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

/** Home's bottom navigation between its two tabs, the Start button and ripple, and the options menu. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @After
    fun tearDown() = resetWorkManager()

    private val app get() = RuntimeEnvironment.getApplication() as FaceyourbookApplication

    /**
     * The primary navigation fragment of the nav host's child manager is the tab on screen. Either
     * !! throws if the host is missing or nothing is shown yet.
     */
    private fun Home.shownTab(): Fragment =
        supportFragmentManager.findFragmentById(R.id.home_navHost_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun tabsSwitchStartOpensSubjectSelectionRippleFollowsResumeAndMenuSharesAndOpensWhatsapp() {
        // behind the PIN check, as the splash leaves a logged-in user
        userRepository().apply { setFirstTimeInApp(false); savePin("4321") }
        // The controller is kept so the ripple can be checked across pause and resume.
        val controller = Robolectric.buildActivity(Home::class.java).setup()
        val home = controller.get()
        idleMain()
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_app_bar).visibility) // app_name is not "UTME APP"

        val homeTab = home.shownTab() as HomeFragment // the Home tab comes first, laid out full-screen
        // The Home tab sets the layout-fullscreen flag on the window's decor view.
        assertTrue(home.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        val ripple = homeTab.requireView().findViewById<RippleBackground>(R.id.home_fragment_ripple_for_button)
        // The ripple runs while resumed, stops on pause and starts again on resume.
        assertTrue(ripple.isRippleAnimationRunning)
        controller.pause()
        assertFalse(ripple.isRippleAnimationRunning)
        controller.resume()
        assertTrue(ripple.isRippleAnimationRunning)
        homeTab.requireView().findViewById<View>(R.id.home_fragment_button_start).performClick()
        assertEquals(SubjectSelection::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        val nav = home.findViewById<BottomNavigationView>(R.id.home_nav_view)
        // idleMain lets the navigation transaction commit before the shown tab is read.
        nav.findViewById<View>(R.id.navigation_settings).performClick()
        idleMain()
        val settings = home.shownTab() as SettingsFragment
        val text = settings.requireView().findViewById<TextView>(R.id.text_dashboard).text.toString()
        println("Settings tab shows \"$text\"")
        // ViewModelProvider on the fragment returns the instance already scoped to it, so its text
        // is what the tab bound.
        assertEquals(ViewModelProvider(settings).get(SettingsViewModel::class.java).text.value, text)
        nav.findViewById<View>(R.id.navigation_home).performClick()
        idleMain()
        assertTrue(home.shownTab() is HomeFragment)
        // Returning to Home also moves the selected bottom item back.
        assertEquals(R.id.navigation_home, nav.selectedItemId)

        // Invite friends sends a share intent whose text contains the app's store link for this
        // package.
        shadowOf(home).clickMenuItem(R.id.home_top_bar_menu_invite_friends)
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(ShareLinkProvider.INSTANCE.getPlayStoreLink(home.packageName)))

        shadowOf(home).clickMenuItem(R.id.home_top_bar_menu_join_whatsapp_1)
        val whatsapp = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, whatsapp.action)
        assertEquals(app.getString(R.string.whatsapp_group_one), whatsapp.dataString)
        // The package is set, so the group link opens only in that app.
        assertEquals("com.whatsapp", whatsapp.`package`)
    }
}
