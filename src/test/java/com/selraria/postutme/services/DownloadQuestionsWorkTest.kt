/*
 * Runs the question download worker, built through the application's own worker factory, against a
 * local HTTP server that pages question JSON, and checks what ends up in the app's database. The
 * server handler records each request's query parameters in queries. It slices published by offset
 * and limit, and only for the school name oau. Between worker runs the test reads queries.last()
 * and the database counts. startServer sets the postutme.question_url property to this server's
 * address. tearDown stops the server, clears the property and resets WorkManager, so each test
 * starts without leftover work or settings.
 */
package com.selraria.postutme.services

import androidx.work.ListenableWorker.Result
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.brimatel.postutmeoau.R
import com.selraria.postutme.BuildConfig
import com.selraria.postutme.FaceyourbookApplication
import com.selraria.postutme.data.local_database.question.Answer
import com.selraria.postutme.di.AppModule
import com.selraria.postutme.resetWorkManager
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.Collections

/** The worker, as the app's own factory creates it, pages questions into the local database. */
@RunWith(RobolectricTestRunner::class)
class DownloadQuestionsWorkTest {

    private lateinit var server: HttpServer
    /**
     * Synchronized because the server's handler thread appends to this list while the test thread
     * reads it.
     */
    private val queries = Collections.synchronizedList(mutableListOf<Map<String, String>>())
    /**
     * Sixty answered questions with ids 1 to 60. It is synchronized because the test appends to it
     * while the handler thread copies it.
     */
    private val published = Collections.synchronizedList((1..60).map { question(it) }.toMutableList())

    /**
     * Builds one question's JSON. For id 60 this gives subject 1 (60 % 3 + 1), options 600 "A60"
     * and 601 "B60", and, when answered, answer 960 pointing at option 601 with text "B60".
     */
    private fun question(id: Int, answered: Boolean = true): String {
        val answer = if (answered) """, "answer": {"id": ${id + 900}, "q_id": $id, "option_id": ${id * 10 + 1}, "option_text": "B$id"}""" else ""
        return """{"id": $id, "question": "Q$id", "subject_id": ${id % 3 + 1}, "year_tags": "2015", "explanation": "E$id",
            "options": [{"id": ${id * 10}, "q_id": $id, "q_option": "A$id"}, {"id": ${id * 10 + 1}, "q_id": $id, "q_option": "B$id"}]$answer}"""
    }

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/putme/questions") { exchange ->
            val query = exchange.requestURI.rawQuery.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            queries += query
            // Any other school name gets an empty page, so the worker passes only the right school
            // if it stores anything.
            val items = if (query["school_name"] == "oau") published.toList() else emptyList()
            // The start is clamped so an offset past the end yields an empty page rather than an
            // exception. With 60 items, offset 60 gives subList(60, 60), which is [].
            val from = minOf(query.getValue("offset").toInt(), items.size)
            // With limit 50 and offset 50 over 60 items, this returns questions 51 to 60.
            val body = items.subList(from, minOf(from + query.getValue("limit").toInt(), items.size))
                .joinToString(",", "[", "]").toByteArray()
            // The exact byte count is sent as the content length, so the body needs no chunking.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("postutme.question_url", "http://127.0.0.1:${server.address.port}/api/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("postutme.question_url")
        resetWorkManager()
    }

    @Test
    fun workerStoresEachPageAsksToRetryAndSucceedsWhenTheServerHasNoMore() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as FaceyourbookApplication
        // The database is opened through the same provider the app uses, so the counts read here
        // show what the worker wrote. It is closed at the end of the test.
        val db = AppModule().provideAppDatabase(app)
        // Each call builds a fresh worker and runs doWork directly in this coroutine, so
        // WorkManager schedules nothing and the rows are written before it returns.
        fun runWorker() = TestListenableWorkerBuilder.from(app, DownloadQuestionsWork::class.java)
            .setWorkerFactory(app.workerFactory)
            .setInputData(workDataOf("school_name" to app.getString(R.string.school_name)))
            .build().doWork()

        // Each run asks from the stored count on, and its rows are stored by the time it returns.
        for ((offset, stored) in listOf(0 to 50, 50 to 60)) {
            // A non-empty page gives retry even when it is short. The stored counts show a page
            // size of 50: the first run stores 50 rows and the second stores the last 10.
            assertEquals(Result.retry(), runWorker())
            // The request must carry exactly these three parameters, with offset equal to the rows
            // already stored.
            assertEquals(mapOf("school_name" to "oau", "offset" to "$offset", "limit" to "${BuildConfig.NUMBER_OF_QUESTIONS_PER_REQUESTS}"), queries.last())
            assertEquals(stored, db.questionDao.countQuestions())
        }
        // Both options of question 60 are stored under their own ids.
        assertEquals(listOf(600, 601), db.optionDao.findByQuestionId(60).map { it.optionId }.sorted())
        // Answer holds the question id, the chosen option id, the option text and the question's
        // explanation.
        assertEquals(Answer(60, 601, "B60", "E60"), db.answerDao.findByQuestionId(60))
        // Offset 60 returns an empty page, which is the only case here that ends in success.
        assertEquals(Result.success(), runWorker())
        assertEquals("60", queries.last()["offset"])

        // Later the server has two more; the one without answer data is left out, with its options.
        published += listOf(question(61), question(62, answered = false))
        // The page with questions 61 and 62 is non-empty, so the worker asks to retry although it
        // skips one question.
        assertEquals(Result.retry(), runWorker())
        // Only question 61 is added, because question 62 came without an answer.
        assertEquals(61, db.questionDao.countQuestions())
        assertEquals(2, db.optionDao.findByQuestionId(61).size)
        assertEquals(emptyList<Any>(), db.optionDao.findByQuestionId(62))
        assertNull(db.answerDao.findByQuestionId(62))
        println("queries ${queries.map { it["offset"] }}, 61 questions stored, question 62 (no answer) skipped")
        db.close()
    }
}
