/*
 * Robolectric tests drive the result flow end to end on the app's database: questions are stored,
 * a real TestSession is answered and submitted, and the Intent it starts opens TestResult. The
 * corrections screen is built from the request TestResult records, and its result code and data
 * are handed back by hand with receiveResult. The first test then starts a fresh TestSession to
 * show the old session was closed. The second test checks the view model's score against counts of
 * right answers.
 */
package com.selraria.postutme.ui.test_result

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.brimatel.postutmeoau.R
import com.selraria.postutme.data.local_database.question.Answer
import com.selraria.postutme.data.local_database.question.Session
import com.selraria.postutme.idleMain
import com.selraria.postutme.resetWorkManager
import com.selraria.postutme.share.ShareLinkProvider
import com.selraria.postutme.ui.test_session.TestSession
import com.selraria.postutme.ui.test_session.click
import com.selraria.postutme.ui.test_session.latestDialog
import com.selraria.postutme.ui.test_session.mathematics
import com.selraria.postutme.ui.test_session.option
import com.selraria.postutme.ui.test_session.questionRow
import com.selraria.postutme.ui.test_session.savedSessions
import com.selraria.postutme.ui.test_session.sessionIntent
import com.selraria.postutme.ui.test_session.storeQuestions
import com.selraria.postutme.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The result of a test session and its corrections. */
@RunWith(RobolectricTestRunner::class)
class TestResultTest {

    /**
     * JUnit runs this after each test, including failed ones.
     */
    @After
    fun tearDown() = resetWorkManager()

    /**
     * The root defaults to the whole window; passing a RecyclerView row as root finds the id
     * inside that row, not the first match on screen.
     */
    private fun Activity.text(id: Int, root: View = window.decorView) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun resultShowsScoreCommentAndCelebrationAndCorrectionsThenTheSessionIsEnded() {
        // A session with 14 questions answered right (option B), one wrong (A), five left out
        storeQuestions(subjectId = 1, firstId = 100, count = 25)
        val session = Robolectric.buildActivity(TestSession::class.java, sessionIntent(mathematics)).setup().get()
        // 25 questions are stored, but a session holds only 20 of them.
        assertTrue(waitUntil { session.findViewById<RecyclerView>(R.id.test_recyclerview).adapter?.itemCount == 20 })
        // Option index 1 is B, which storeQuestions makes the right answer. Rows 0 to 13 pick B
        // (14 right), row 14 picks A (wrong), and rows 15 to 19 are left empty.
        for (i in 0 until 15) questionRow(session.findViewById(R.id.test_recyclerview), i).option(if (i < 14) 1 else 0).performClick()
        // An unanswered row keeps selectedOptionId 0, so this waits until all 15 answers are saved
        // before submitting.
        assertTrue(waitUntil { savedSessions().count { it.selectedOptionId != 0 } == 15 })
        session.findViewById<View>(R.id.test_button_submit).performClick()
        latestDialog().click(BUTTON_POSITIVE)

        // The Intent TestSession started on confirming carries the extras that TestResult reads.
        val result = Robolectric.buildActivity(TestResult::class.java, shadowOf(session).nextStartedActivity).setup().get()
        // The score is filled in asynchronously, so the checks below wait for it first.
        assertTrue(waitUntil { result.text(R.id.test_result_details_text_exam_score).isNotEmpty() })
        assertEquals("Subject taken: Mathematics", result.text(R.id.test_result_text_subject))
        assertEquals("14/20", result.text(R.id.text_result_details_text_actual_score))
        // 14 right out of 20 gives 14 * 100 / 20 = 70.
        assertEquals("70%", result.text(R.id.test_result_details_text_exam_score))
        // The comment is still empty right after the score shows; it only appears once the main
        // looper is advanced by 1000 ms on the next line.
        assertEquals("", result.text(R.id.test_result_text_score_comment))
        idleMain(1000)
        println("70 % comment: " + result.text(R.id.test_result_text_score_comment))
        // Only membership in good_comments is checked, not which string was picked.
        assertTrue(result.text(R.id.test_result_text_score_comment) in result.resources.getStringArray(R.array.good_comments))
        val celebration = result.findViewById<LottieAnimationView>(R.id.test_result_celebrationview)
        // confetti.json is loaded and run (Robolectric cuts its endless repeat short)
        assertTrue(waitUntil { celebration.composition != null && celebration.progress > 0f })

        result.findViewById<View>(R.id.test_result_button_rate_us).performClick()
        // With activity checks off, Robolectric records the store Intent without resolving it.
        assertEquals("market://details?id=com.brimatel.postutmeoau", shadowOf(result).nextStartedActivity.dataString)
        // Without a store app, the web page opens in a browser
        shadowOf(result.application).checkActivities(true)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // A browser activity that takes http views is registered so that the fallback can resolve.
        shadowOf(result.packageManager).addActivityIfNotPresent(browser)
        shadowOf(result.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http") })
        result.findViewById<View>(R.id.test_result_button_rate_us).performClick()
        assertEquals(ShareLinkProvider.INSTANCE.getPlayStoreLink(result.packageName), shadowOf(result).nextStartedActivity.dataString)
        // Checks are turned off again so that later starts need no registered handler.
        shadowOf(result.application).checkActivities(false)

        result.findViewById<View>(R.id.test_result_button_view_corrections).performClick()
        // The corrections screen is started for a result, and the request keeps the Intent that
        // the test reuses below.
        val request = shadowOf(result).nextStartedActivityForResult
        val corrections = Robolectric.buildActivity(TestResultCorrection::class.java, request.intent).setup().get()
        idleMain()
        assertEquals("MATHEMATICS", corrections.text(R.id.test_result_correction_text_subject))
        assertEquals("Score: 70%", corrections.text(R.id.test_result_correction_text_score))
        val rows = corrections.findViewById<RecyclerView>(R.id.test_result_correction_recyclerview)
        assertEquals(20, rows.adapter!!.itemCount)
        val green = corrections.getColor(android.R.color.holo_green_light)
        val red = corrections.getColor(android.R.color.holo_red_light)
        val saved = savedSessions()
        // Each triple is a row index, the expected "your answer" text and its colour: row 0 is
        // right, row 14 is wrong, and row 19 is unanswered and shown in red.
        for ((i, yours, colour) in listOf(Triple(0, "option B", green), Triple(14, "option A", red), Triple(19, "", red))) {
            val row = questionRow(rows, i)
            // The question id comes from the saved session instead of being assumed to be 100 + i.
            val q = saved[i].questionId
            assertEquals("Question ${i + 1}", corrections.text(R.id.test_result_correction_design_text_question_number, row))
            // The stored HTML, with its %, must reach the web view unchanged.
            assertEquals("<p>question $q (100%)</p>", shadowOf(row.findViewById<WebView>(R.id.test_result_correction_design_webview)).lastLoadDataWithBaseURL.data)
            assertEquals(if (yours.isEmpty()) "" else "$yours of $q", corrections.text(R.id.test_result_correction_text_your_answer_value, row))
            assertEquals(colour, row.findViewById<TextView>(R.id.test_result_correction_text_your_answer_value).currentTextColor)
            assertEquals("option B of $q", corrections.text(R.id.test_result_correction_text_correct_answer_value, row))
            // storeQuestions gives only odd question ids an explanation, and the label is hidden
            // when it is empty.
            assertEquals(if (q % 2 == 1) "because $q" else "", corrections.text(R.id.test_result_correction_text_explanation_value, row))
            assertEquals(if (q % 2 == 1) View.VISIBLE else View.GONE, row.findViewById<View>(R.id.test_result_correction_text_explanation_label).visibility)
            // The rate-us button appears only on the last row, index 19 of 20.
            assertEquals(if (i == 19) View.VISIBLE else View.GONE, row.findViewById<View>(R.id.test_result_correction_button_rate_us).visibility)
        }
        // Rate us on the last row comes back to TestResult, which opens the store
        questionRow(rows, 19).findViewById<View>(R.id.test_result_correction_button_rate_us).performClick()
        // This passes the corrections screen's result code and data back to TestResult, which
        // reacts by opening the store.
        shadowOf(result).receiveResult(request.intent, shadowOf(corrections).resultCode, shadowOf(corrections).resultIntent)
        assertEquals("market://details?id=com.brimatel.postutmeoau", shadowOf(result).nextStartedActivity.dataString)
        // Take another test there closes TestResult too
        val again = Robolectric.buildActivity(TestResultCorrection::class.java, request.intent).setup().get()
        idleMain()
        val last = questionRow(again.findViewById(R.id.test_result_correction_recyclerview), 19)
        last.findViewById<View>(R.id.test_result_correction_button_take_another_test).performClick()
        shadowOf(result).receiveResult(request.intent, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        // The result from take-another-test makes TestResult finish.
        assertTrue(result.isFinishing)

        // The session is over: the next TestSession starts a new one without asking
        val shownBefore = ShadowDialog.getLatestDialog()
        val next = Robolectric.buildActivity(TestSession::class.java, sessionIntent(mathematics)).setup().get()
        assertTrue(waitUntil { next.findViewById<View>(R.id.test_progressbar).visibility == View.GONE })
        assertSame(shownBefore, ShadowDialog.getLatestDialog())
        // A clock at 12:00 means a new session was started, not the old one resumed.
        assertEquals("12:00", next.text(R.id.test_text_time))
    }

    @Test
    fun takeAnotherTestClosesTheResultAndTheScoreCountsRightAnswersAtTheBandEdges() {
        // Built without any Intent extras; only the button and the view model are used.
        val result = Robolectric.buildActivity(TestResult::class.java).setup().get()
        result.findViewById<View>(R.id.test_result_button_take_another_test).performClick()
        assertTrue(result.isFinishing)
        // Using the activity's own factory and owner gives the same view model instance as the
        // screen.
        val viewModel = ViewModelProvider(result, result.fybViewModelFactory)[TestResultViewModel::class.java]
        // Questions 1 to right pick option q*10+2, the option id their Answer also holds; the rest
        // pick q*10+1.
        fun sessionWith(right: Int) = (1..20).map { q ->
            Session(q, "q$q", emptyList(), if (q <= right) q * 10 + 2 else q * 10 + 1, Answer(q, q * 10 + 2, "B", ""))
        }
        // Each right answer is worth 5% of 20 questions, for example 19 right gives 95; the pairs
        // check the counts on both sides of each band edge.
        for ((right, percent) in listOf(0 to 0, 7 to 35, 8 to 40, 13 to 65, 14 to 70, 17 to 85, 18 to 90, 19 to 95, 20 to 100)) {
            assertEquals(right to percent, viewModel.calculateScore(sessionWith(right)))
        }
    }
}
