/*
 * Schedules a weekly question download through WorkManager and tells the splash screen when
 * startup is finished. The init block schedules the download at once on a first launch. It then
 * always runs the normal path: an IO-thread check for active work under the download tag,
 * scheduling only if none is found. After that it waits and emits true on the private doneEvent,
 * which is exposed read-only as done.
 */
package com.selraria.postutme.ui.splash

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.workDataOf
import com.brimatel.postutmeoau.R
import com.selraria.postutme.repository.UserRepository
import com.selraria.postutme.services.DownloadQuestionsWork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class SplashViewModel constructor(
    private var mApplication: Application,
    private var userRepository: UserRepository
) : ViewModel() {
    private val doneEvent: MutableLiveData<Boolean> = MutableLiveData()

    val done: LiveData<Boolean> get() = doneEvent

    init {
        if (userRepository.isFirstTimeInApp()) runFirstTimeBackgroundTasks()
        runBackgroundTasks()
    }


    // Any work info for the tag that is running or enqueued makes the result true
    private fun hasActiveWork(tag: String): Boolean {
        // getWorkInfosByTag returns a future, and get blocks until it completes; this is why
        // runBackgroundTasks calls this method on Dispatchers.IO.
        val workInfo = WorkManager.getInstance(mApplication)
            .getWorkInfosByTag(tag)

        try {
            var active = false
            for (info: WorkInfo in workInfo.get())
                // For the states [SUCCEEDED, ENQUEUED] the result is true, and an empty list gives
                // false; BLOCKED, FAILED and CANCELLED never count as active.
                active = active || (info.state == WorkInfo.State.RUNNING
                    || info.state == WorkInfo.State.ENQUEUED
                )
            return active
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        // When the lookup throws, the method reports no active work, and the caller then schedules
        // a new request.
        return false
    }

    private fun runBackgroundTasks() {
        viewModelScope.launch {
            if (!withContext(Dispatchers.IO) { hasActiveWork("download_question_worker_tag") }) scheduleQuestionDownload()
            // The splash stays for about one second after the check; viewModelScope runs on the
            // main dispatcher, so setting value here is allowed.
            delay(1000)
            doneEvent.value = true
        }
    }

    private fun runFirstTimeBackgroundTasks() {
        viewModelScope.launch {
            scheduleQuestionDownload()
        }
    }

    /**
     * The request repeats every 7 days, runs only with a network connection, and carries the
     * school_name string resource as input. It also carries the same tag that hasActiveWork
     * searches for.
     */
    private fun scheduleQuestionDownload() {
        val data = workDataOf(
            "school_name" to mApplication.applicationContext.getString(R.string.school_name)
        )
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            DownloadQuestionsWork::class.java,
            7L,
            TimeUnit.DAYS,
        )
            .setConstraints(constraints)
            .addTag("download_question_worker_tag")
            .setInputData(data)
            .build()
        WorkManager.getInstance(mApplication).enqueue(periodicWorkRequest)
    }
}
