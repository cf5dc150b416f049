/*
 * Robolectric tests against the Room database that AppModule builds on its real file. One test
 * opens the database, rewrites the file behind Room's back and reopens it, expecting Room to check
 * the table layout and reject an altered session table. The other test fills questions, options
 * and answers and checks the subject filter, the limit and the answer lookup. It then watches the
 * session Flow through inserts, an update and a clear.
 */
package com.selraria.postutme.data.local_database

import android.database.sqlite.SQLiteDatabase
import com.brimatel.postutmeoau.R
import com.selraria.postutme.data.local_database.question.Answer
import com.selraria.postutme.data.local_database.question.Option
import com.selraria.postutme.data.local_database.question.Question
import com.selraria.postutme.data.local_database.question.Session
import com.selraria.postutme.di.AppModule
import com.selraria.postutme.resetWorkManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room layer the download, the test session and the result rest on, as AppModule builds it. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetWorkManager()

    /**
     * Reading writableDatabase makes Room open and check the file at once, not on the first query.
     */
    private fun open() = AppModule().provideAppDatabase(app).also { it.openHelper.writableDatabase }

    /** Rewrites the file behind Room's back, dropping the stored identity so the next open validates the tables. */
    private fun alterFile(vararg sql: String) {
        // The same file Room uses, found through the database_name string resource.
        val file = app.getDatabasePath(app.getString(R.string.database_name)).path
        SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            (listOf("DROP TABLE room_master_table") + sql).forEach(db::execSQL)
        }
    }

    @Test
    fun openingValidatesTheTablesItCreates() {
        open().close()
        // With only the identity dropped, the tables still match, so reopening is expected to
        // succeed.
        alterFile()
        open().close()
        // A session table with other columns is expected to fail the check with an
        // IllegalStateException whose message names the table.
        alterFile("DROP TABLE session", "CREATE TABLE session (question_id INTEGER NOT NULL PRIMARY KEY, question TEXT NOT NULL)")
        val error = assertThrows(IllegalStateException::class.java) { open() }
        assertTrue(error.message!!, error.message!!.contains("session"))
    }

    @Test
    fun daosPickQuestionsWithTheirOptionsAndAnswersAndKeepTheSession() = runBlocking {
        val db = open()
        // Questions 1 to 3 belong to subject 1 and questions 4 and 5 to subject 2. So a limit of 2
        // on subject 1 takes two of its three questions, and a limit of 20 on subject 2 returns
        // both of its questions.
        val questions = (1..5).map { Question(it, "Q$it", if (it <= 3) 1 else 2, "2015", "E$it") }
        db.questionDao.insertAll(questions)
        db.optionDao.insertAll(listOf(Option(11, 1, "A"), Option(12, 1, "B"), Option(21, 2, "C")))
        db.answerDao.insertAll(listOf(Answer(1, 12, "B", "E1")))

        val two = db.questionDao.findRandomBySubjectIdWithLimit(1, 2)
        assertEquals(2, two.size)
        assertTrue(questions.subList(0, 3).containsAll(two))
        assertEquals(questions.subList(3, 5).toSet(), db.questionDao.findRandomBySubjectIdWithLimit(2, 20).toSet())
        // Sorted, because the order of the DAO's rows is not part of what is asserted.
        assertEquals(listOf(Option(11, 1, "A"), Option(12, 1, "B")), db.optionDao.findByQuestionId(1).sortedBy { it.optionId })
        assertEquals(Answer(1, 12, "B", "E1"), db.answerDao.findByQuestionId(1))
        assertNull(db.answerDao.findByQuestionId(2))

        // Sessions: inserted, an answer chosen, cleared; each change reaches the observer.
        val seen = Channel<List<Session>>(Channel.UNLIMITED)
        // Collects in a child coroutine of runBlocking; the unlimited Channel keeps every emission
        // while the test is between receives.
        val observer = launch { db.sessionDao.observeSessions().collect { seen.send(it) } }
        // Skips queued emissions until one passes the check, so an earlier list still in the
        // channel does not fail the test; fails after 5 seconds.
        suspend fun awaitSessions(check: (List<Session>) -> Boolean) = withTimeout(5000) {
            var sessions = seen.receive()
            while (!check(sessions)) sessions = seen.receive()
            sessions
        }
        // The first emission is expected to be the empty table, before any insert.
        awaitSessions { it.isEmpty() }
        val options = db.optionDao.findByQuestionId(1)
        db.sessionDao.insertAll(listOf(Session(1, "Q1", options, 0, null), Session(2, "Q2", emptyList(), 0, null)))
        awaitSessions { it.size == 2 }
        db.sessionDao.update(Session(1, "Q1", options, 12, null))
        // Session 1 keeps its options list through the update, and the list is expected back
        // unchanged.
        val updated = awaitSessions { s -> s.any { it.selectedOptionId == 12 } }.first { it.questionId == 1 }
        assertEquals(options, updated.questionOptions)
        // getSessions reads once; 12 for session 1 and 0 for session 2 show that only the updated
        // row changed.
        assertEquals(listOf(12, 0), db.sessionDao.getSessions().sortedBy { it.questionId }.map { it.selectedOptionId })
        db.sessionDao.clearSessions()
        awaitSessions { it.isEmpty() }
        // The observer must be cancelled, or runBlocking would wait for ever on the endless
        // collect.
        observer.cancel()
        db.close()
    }
}
