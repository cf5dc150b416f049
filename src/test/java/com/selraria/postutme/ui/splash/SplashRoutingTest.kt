package com.selraria.postutme.ui.splash

import androidx.work.NetworkType
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.brimatel.postutmeoau.R
import com.selraria.postutme.FaceyourbookApplication
import com.selraria.postutme.resetWorkManager
import com.selraria.postutme.userRepository
import com.selraria.postutme.waitUntil
import com.selraria.postutme.services.DownloadQuestionsWork
import com.selraria.postutme.ui.authentication.Login
import com.selraria.postutme.ui.home.Home
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Past onboarding, the splash routes by the saved PIN and keeps one weekly question download scheduled. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @After
    fun tearDown() = resetWorkManager()

    private val app get() = RuntimeEnvironment.getApplication() as FaceyourbookApplication

    /** Starts the launcher activity, waits for it to route and returns the class it opened. */
    private fun startSplash(): String {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        assertTrue(waitUntil { splash.isFinishing }) // the work query answers from another thread, then a second passes
        return shadowOf(splash).nextStartedActivity.component!!.className.also { println("Splash opened $it") }
    }

    /** The work specs WorkManager holds under the download tag (its database refuses the main thread). */
    private fun downloadWork(): List<WorkSpec> {
        val db = WorkManagerImpl.getInstance(app).workDatabase
        // The executor is shut down after its one query, so no thread lingers between tests.
        val executor = Executors.newSingleThreadExecutor()
        return executor.submit<List<WorkSpec>> {
            // Every id under the tag must have a stored spec; the !! fails otherwise.
            db.workTagDao().getWorkSpecIdsWithTag("download_question_worker_tag").map { db.workSpecDao().getWorkSpec(it)!! }
        }.get().also { executor.shutdown() }
    }

    @Test
    fun schedulesTheWeeklyDownloadOnceAndRoutesToLoginWithoutPinAndToHomeWithOne() {
        startSplash() // a first run (to OnBoarding, see AppStartTest) enqueues the download at once
        // single() demands exactly one spec under the tag.
        val work = downloadWork().single()
        println("Scheduled ${work.workerClassName} every ${work.intervalDuration} ms with ${work.input.keyValueMap}")
        assertEquals(DownloadQuestionsWork::class.java.name, work.workerClassName)
        // Seven days in milliseconds: 7 × 24 × 3600 × 1000 = 604,800,000.
        assertEquals(TimeUnit.DAYS.toMillis(7), work.intervalDuration)
        assertEquals(NetworkType.CONNECTED, work.constraints.requiredNetworkType)
        // The worker's input carries school_name from resources.
        assertEquals(app.getString(R.string.school_name), work.input.getString("school_name"))

        val users = userRepository()
        users.setFirstTimeInApp(false)
        // Past onboarding but with no PIN saved, the splash opens Login.
        assertEquals(Login::class.java.name, startSplash())
        users.savePin("4321")
        // Once a PIN is saved, the splash opens Home.
        assertEquals(Home::class.java.name, startSplash())
        // the download stays enqueued, so the later starts add none
        assertEquals(listOf(work.id), downloadWork().map { it.id })
    }
}
