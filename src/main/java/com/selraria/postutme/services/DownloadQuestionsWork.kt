/*
 * Runs as a WorkManager job that fetches the next batch of exam questions for a school. It reads
 * how many questions are already stored and asks the repository for up to the configured number
 * more, starting at that count. It then reports success or asks WorkManager to retry.
 */
package com.selraria.postutme.services

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.selraria.postutme.BuildConfig
import com.selraria.postutme.factory.AppWorkerFactory
import com.selraria.postutme.repository.ExamRepository

import kotlinx.coroutines.runBlocking

class DownloadQuestionsWork(
    context: Context,
    workerParameters: WorkerParameters,
    var examRepository: ExamRepository
) : Worker(context, workerParameters) {

    /**
     * runBlocking holds the worker's thread until the suspending repository calls finish, since a
     * synchronous Worker must return its Result directly.
     */
    override fun doWork() = runBlocking {
        // The caller must put "school_name" in the input data; without it the !! throws and the
        // work fails.
        val school: String = inputData.getString("school_name")!!

        // Questions already stored locally are skipped
        val offset = examRepository.getNumberOfQuestionsInDatabase()
        val limit = BuildConfig.NUMBER_OF_QUESTIONS_PER_REQUESTS

        val downloadedSuccessfully = examRepository.downloadQuestionData(school, offset, limit)


        return@runBlocking if (downloadedSuccessfully) {
            Result.success()
        } else {
            // The offset is read again on the next attempt, so it follows whatever the database
            // holds by then.
            Result.retry()
        }
    }

    /**
     * Lets a worker factory build this worker with the repository it holds, since the Worker
     * constructor takes that repository as an extra argument.
     */
    class DownloadQuestionsWorkFactory(private var examRepository: ExamRepository) : AppWorkerFactory.WorkerCreator {
        override fun create(
            appContext: Context,
            params: WorkerParameters
        ) =
            DownloadQuestionsWork(appContext, params, examRepository)
    }
}
