package com.selraria.postutme

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.selraria.postutme.repository.UserRepository
import com.selraria.postutme.ui.splash.Splash
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Each test starts a new FaceyourbookApplication, which initialises WorkManager once per process:
 * forget the last instance, as a new process would. Its database is left open: closing it while
 * WorkManager's own threads use it can deadlock.
 */
fun resetWorkManager() {
    // Both static fields are cleared, so the next application's initialisation does not find an
    // instance already set.
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

/** Runs the main looper's tasks due within the given milliseconds. */
fun idleMain(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Runs the main looper in short steps, letting Room's threads work, until the condition holds. */
fun waitUntil(condition: () -> Boolean): Boolean {
    // At most 250 rounds of 50 ms on the looper plus 20 ms of real sleep, or about 5 s of real
    // waiting.
    repeat(250) { if (condition()) return true; idleMain(50); Thread.sleep(20) }
    // One last check after the final round, so a condition met during the last step still counts.
    return condition()
}

/** The app's own UserRepository, as the application's injector hands it to the splash. */
fun userRepository(): UserRepository =
    Splash().also { (RuntimeEnvironment.getApplication() as FaceyourbookApplication).androidInjector().inject(it) }.userRepository
