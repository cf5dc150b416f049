/*
 * Run by hand: fills the Login screen, clicks login, and waits for the error text to show the
 * server's reply. It then runs the question download worker three times against the stubs and
 * prints how many questions are stored after each run. Only the required system property is
 * asserted; every other result is just printed.
 */
package com.selraria.postutme

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.brimatel.postutmeoau.R
import com.selraria.postutme.di.AppModule
import com.selraria.postutme.services.DownloadQuestionsWork
import com.selraria.postutme.ui.authentication.Login
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The README's try against stubs/FakeServers.java, run on demand only (surefire leaves it out):
 * the app's own Login and question download, with postutme.login_url / postutme.question_url set.
 */
@RunWith(RobolectricTestRunner::class)
class TryWithStubs {

    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun loginAndDownloadAgainstTheStubs() = runBlocking {
        // Only postutme.question_url is checked here, although the message names both properties.
        assertNotNull("set -Dpostutme.login_url and -Dpostutme.question_url", System.getProperty("postutme.question_url"))
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_edit_email).setText("user@example.com")
        login.findViewById<EditText>(R.id.login_edit_pin).setText("1234")
        login.findViewById<Button>(R.id.login_button_login).performClick()
        val error = login.findViewById<TextView>(R.id.login_text_loginerror)
        // The result of waitUntil is ignored, so if no reply arrives within its tries, an empty
        // text is printed.
        waitUntil { !error.text.isNullOrEmpty() }
        println("Login with PIN 1234: ${error.text}")

        val app = RuntimeEnvironment.getApplication() as FaceyourbookApplication
        // A separate AppDatabase built by AppModule, used only to count the stored rows and closed
        // at the end.
        val db = AppModule().provideAppDatabase(app)
        // Three runs show how the stored count changes when the same download is repeated.
        repeat(3) {
            // TestListenableWorkerBuilder calls doWork directly, outside WorkManager's queue, and
            // the app's worker factory supplies the worker's dependencies.
            val result = TestListenableWorkerBuilder.from(app, DownloadQuestionsWork::class.java)
                .setWorkerFactory(app.workerFactory)
                .setInputData(workDataOf("school_name" to app.getString(R.string.school_name)))
                .build().doWork()
            println("Download run ${it + 1}: $result, ${db.questionDao.countQuestions()} questions stored")
        }
        db.close()
    }
}
