/*
 * Robolectric tests run TestSession on questions stored in the app's database by storeQuestions.
 * They cover loading, the 20 shown questions, saving each answer, the 12-minute countdown, the
 * resume prompt for a saved session, submit confirmation and the clock running out. Session rows
 * outlive an activity instance within a test, which is what lets a later TestSession offer to
 * resume one.
 */
package com.selraria.postutme.ui.test_session

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimatel.postutmeoau.R
import com.selraria.postutme.idleMain
import com.selraria.postutme.resetWorkManager
import com.selraria.postutme.waitUntil
import com.selraria.postutme.ui.test_result.TestResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A test session from its questions to its end. */
@RunWith(RobolectricTestRunner::class)
class TestSessionTest {

    @After
    fun tearDown() = resetWorkManager()

    private fun TestSession.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun TestSession.list() = findViewById<RecyclerView>(R.id.test_recyclerview)
    private fun TestSession.waitForQuestions() =
        assertTrue(waitUntil { findViewById<View>(R.id.test_progressbar).visibility == View.GONE })
    private fun TestSession.submit() = findViewById<View>(R.id.test_button_submit).performClick()

    @Test
    fun sessionShowsQuestionsSavesAnswersAndTimeResumesAndEndsOnSubmit() {
        // Five options per question so that all five option buttons should be visible.
        storeQuestions(subjectId = 1, firstId = 100, count = 25, optionCount = 5)
        val first = Robolectric.buildActivity(TestSession::class.java, sessionIntent(mathematics)).setup()
        val session = first.get()
        assertEquals("MATHEMATICS", session.text(R.id.test_text_subject))
        // Right after setup, loading has not finished, so the progress bar still shows.
        assertEquals(View.VISIBLE, session.findViewById<View>(R.id.test_progressbar).visibility)
        session.waitForQuestions()
        assertEquals(20, session.list().adapter!!.itemCount)
        assertEquals("12:00", session.text(R.id.test_text_time))
        val row = questionRow(session.list(), 0)
        val q = row.findViewById<TextView>(R.id.test_question_design_question_no).text
        println("$q: " + (0..4).map { row.option(it).text })
        // Option texts read "option A of q" and so on, hence the check on the prefix only.
        assertTrue((0..4).all { row.option(it).visibility == View.VISIBLE && row.option(it).text.startsWith("option ${'A' + it}") })
        // The question's HTML reaches the web view as it is, not read as URL-encoded (its % kept)
        val shown = shadowOf(row.findViewById<WebView>(R.id.test_question_design_question)).lastLoadDataWithBaseURL.data
        // The question id is taken from option A's text, since row 0 need not be question 100.
        assertEquals("<p>question ${row.option(0).text.toString().substringAfter("of ")} (100%)</p>", shown)

        row.option(1).performClick()
        // Picking B saves option id q*10+2 for that row.
        assertTrue(waitUntil { savedSessions()[0].let { it.selectedOptionId == it.questionId * 10 + 2 } })
        idleMain(3000)
        // Advancing 3000 ms ticks the clock three times, from 12:00 to 11:57.
        assertEquals("11:57", session.text(R.id.test_text_time))
        first.pause().stop().destroy()

        // Back later, for another subject: the saved session is offered, and Yes continues it
        val again = Robolectric.buildActivity(TestSession::class.java, sessionIntent(physics)).setup().get()
        assertTrue(waitUntil { latestDialog().isShowing })
        println("Resume dialog: " + latestDialog().message())
        assertTrue(latestDialog().message().contains("Mathematics"))
        latestDialog().click(BUTTON_POSITIVE)
        again.waitForQuestions()
        assertEquals("Mathematics", again.text(R.id.test_text_subject))
        // The saved time comes back unchanged; the clock did not run while the activity was gone.
        assertEquals("11:57", again.text(R.id.test_text_time))
        assertTrue(questionRow(again.list(), 0).option(1).isChecked)

        again.submit()
        // The negative button on the submit dialog neither leaves the screen nor starts the
        // result.
        latestDialog().click(BUTTON_NEGATIVE)
        assertNull(shadowOf(again).nextStartedActivity)
        assertFalse(again.isFinishing)
        again.submit()
        latestDialog().click(BUTTON_POSITIVE)
        assertEquals(TestResult::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun noOnTheResumeDialogStartsANewSessionOfTheChosenSubjectEvenWithFewerThan20Questions() {
        storeQuestions(subjectId = 1, firstId = 100, count = 25)
        // Physics has only 3 questions with 3 options each.
        storeQuestions(subjectId = 4, firstId = 200, count = 3, optionCount = 3)
        // A mathematics session is loaded and left unfinished, so a saved session exists.
        Robolectric.buildActivity(TestSession::class.java, sessionIntent(mathematics)).setup().apply {
            get().waitForQuestions()
        }.pause().stop().destroy()

        val session = Robolectric.buildActivity(TestSession::class.java, sessionIntent(physics)).setup().get()
        assertTrue(waitUntil { latestDialog().isShowing })
        latestDialog().click(BUTTON_NEGATIVE)
        session.waitForQuestions()
        assertEquals("PHYSICS", session.text(R.id.test_text_subject))
        assertEquals("12:00", session.text(R.id.test_text_time))
        // The saved rows are replaced by all 3 physics questions, since fewer than 20 exist.
        assertEquals(listOf(200, 201, 202), savedSessions().map { it.questionId })
        assertEquals(3, session.list().adapter!!.itemCount)
        val row = questionRow(session.list(), 2)
        // With 3 options, buttons D and E are hidden.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), (0..4).map { row.option(it).visibility })
    }

    @Test
    fun theClockReachingZeroEndsTheSessionOnce() {
        storeQuestions(subjectId = 4, firstId = 200, count = 3)
        val session = Robolectric.buildActivity(TestSession::class.java, sessionIntent(physics)).setup().get()
        session.waitForQuestions()
        // The submit dialog is opened and left open while the clock runs.
        session.submit()
        // 720000 - 1000 = 719000 ms leaves one second on the clock.
        idleMain(12 * 60 * 1000L - 1000)
        assertEquals("00:01", session.text(R.id.test_text_time))
        assertFalse(session.isFinishing)
        idleMain(1000)
        assertEquals(TestResult::class.java.name, shadowOf(session).nextStartedActivity.component!!.className)
        assertTrue(session.isFinishing)
        // The submit dialog left open is confirmed too late: the session has already ended
        latestDialog().click(BUTTON_POSITIVE)
        // Confirming after the timeout starts nothing more, so the session ends once.
        assertNull(shadowOf(session).nextStartedActivity)
    }
}
