/*
 * Checks startup end to end under Robolectric. The application must be the object from which
 * WorkManager took its worker factory. Splash, built through its full lifecycle, must finish by
 * itself and name OnBoarding in the intent it starts. The println calls only log progress.
 */
package com.selraria.postutme

import androidx.work.impl.WorkManagerImpl
import com.selraria.postutme.ui.onboarding.OnBoarding
import com.selraria.postutme.ui.splash.Splash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application from the manifest starts, then its launcher activity routes a new user. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun applicationInitialisesWorkManagerAndSplashOpensOnBoardingOnAFreshInstall() {
        // The cast itself checks that the manifest's application class is FaceyourbookApplication.
        val app = RuntimeEnvironment.getApplication() as FaceyourbookApplication
        // assertSame requires the very same factory instance the application exposes, not an equal
        // one.
        assertSame(app.workerFactory, WorkManagerImpl.getInstance(app).configuration.workerFactory)

        // setup() runs create, start and resume, so Splash's startup work has already begun before
        // the wait.
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        println("Started ${app.javaClass.simpleName}; showing ${splash.javaClass.simpleName}")
        assertTrue(waitUntil { splash.isFinishing }) // the work query answers from another thread, then a second passes
        // Robolectric's shadow records the intent Splash passed to startActivity; no activity is
        // actually launched.
        val next = shadowOf(splash).nextStartedActivity
        println("After its second the splash opens ${next.component!!.shortClassName}")
        assertEquals(OnBoarding::class.java.name, next.component!!.className)
    }
}
