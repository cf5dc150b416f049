package com.selraria.postutme.ui.test_session

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimatel.postutmeoau.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.AndroidInjection
import com.selraria.postutme.ResourceIds
import com.selraria.postutme.data.local_database.question.Session
import com.selraria.postutme.factory.ViewModelFactory
import com.selraria.postutme.ui.subject_selection.Subject
import com.selraria.postutme.ui.test_result.TestResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import java.util.Locale
import javax.inject.Inject

/**
 * Represents a test session activity
 * Displays questions to the user and handles user answer selection
 */
class TestSession: AppCompatActivity(), LifecycleObserver
{
    enum class SessionMode
    {
        NEW_SESSION,
        OLD_SESSION
    }

    private var finishRequested = false
    private lateinit var testSessionViewModel: TestSessionViewModel
    @Suppress("LateinitUsage")
    @Inject lateinit var fybViewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test)
        AndroidInjection.inject(this)

        // The `subject_Data` extra is a requirement of `TestSession`
        val subject: Subject = intent.extras!!.getParcelable("subject_Data") as Subject

        // Both branches give the same upper-case name, so names of any length are shown the same
        // way.
        findViewById<TextView>(ResourceIds.test_text_subject).text =
            if (subject.name.length <= 3)
            {
                subject.name.toUpperCase(Locale.getDefault())
            }
            else
            {
                subject.name.toUpperCase(Locale.getDefault())
            }


        // Submitting stays disabled until the first list of questions arrives and the listener is
        // set during collection.
        findViewById<AppCompatButton>(ResourceIds.test_button_submit).setOnClickListener(null)
        findViewById<ProgressBar>(ResourceIds.test_progressbar).visibility = View.VISIBLE

        testSessionViewModel = ViewModelProvider(this, fybViewModelFactory).get(TestSessionViewModel::class.java)

            /*
			 * Responsible for displaying the latest remaining exam time.
			 * Also ends the examination session automatically when the remaining exam time goes below or equal to 0
			 */
        testSessionViewModel.remainingTime.observe(this, { remainingTime ->
            if (remainingTime <= 0L)
            {
                endSession()
            }
            else
            {
                findViewById<TextView>(ResourceIds.test_text_time).text =
                    testSessionViewModel.formatTime(remainingTime)
            }
        })



        // Each emission leads either straight to a new session or to the dialog, whose buttons
        // each start observing once.
        testSessionViewModel.hasActiveSession.observe(this, { hasActiveSession ->
            if (!hasActiveSession) {
                observeForSession(SessionMode.NEW_SESSION, subject)
            }
            else
            {
                val sessionName = testSessionViewModel.activeSessionName
                    .capitalize(Locale.getDefault())
                showActiveSessionDialog(sessionName, subject)
            }

        })



        // The activity observes its own lifecycle so that the ON_STOP method below runs.
        lifecycle.addObserver(this)
    }

    /*
     * Responsible for observing the Session that is linked to the passed subject
     * Additionally, it handles onClick events of questions in the list
     * And also handles submission of test
     */
    // The `SessionMode` parameter comes from the active session check or the user's dialog choice
    private fun observeForSession(mode: SessionMode, subject: Subject)
    {
        // Every answer change is passed to the view model to be saved at once, so leaving the
        // screen does not lose answers.
        val adapter = QuestionAdapter(object : QuestionAdapter.SessionUpdateListener
        {
            override fun onQuestionChanged(session: Session)
            {
                testSessionViewModel.saveAnswer(session)
            }
        })

        //set `LayoutManager` for recycler view
        findViewById<RecyclerView>(ResourceIds.test_recyclerview)
            .layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(ResourceIds.test_recyclerview).adapter = adapter

        lifecycleScope.launch {
            // The flag is true only for a new session; for OLD_SESSION the questions of the
            // session found as active are loaded with their saved answers.
            testSessionViewModel.loadQuestions(mode == SessionMode.NEW_SESSION, subject)
                .collect { sessions ->
                    adapter.submitList(sessions)
                    // Submitting is enabled once the questions are shown
                    findViewById<AppCompatButton>(ResourceIds.test_button_submit)
                        .setOnClickListener { showSubmitDialog() }
                    findViewById<ProgressBar>(ResourceIds.test_progressbar).visibility = View.GONE

                    // Collection can emit more than once; setting the mode only while the state is
                    // OFF keeps later emissions from applying it again to a session already
                    // running.
                    when(testSessionViewModel.sessionState)
                    {
                        SessionState.OFF ->
                        {
                            // The mode is only applied while no session is running
                            testSessionViewModel.setSessionMode(mode)

                        }
                        else -> { }
                    }
            }
        }
    }



    // Responsible for displaying dialog for already active session and its previous settings
    private fun showActiveSessionDialog(sessionName: String, subject: Subject) {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(getString(R.string.active_exam_session))
        builder.setMessage(this.getString(R.string.active_exam_session_message, sessionName))
        // The dialog cannot be dismissed without a choice, because no questions are loaded until
        // Yes or No starts observing a session.
        builder.setCancelable(false)

        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            observeForSession(SessionMode.OLD_SESSION, subject)
            // When the old session is resumed, the header shows that session's name instead of the
            // selected subject.
            findViewById<TextView>(ResourceIds.test_text_subject).text = sessionName
        }

        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
            observeForSession(SessionMode.NEW_SESSION, subject)
        }

        builder.show()
    }

    // Responsible for displaying dialog for submiting test
    private fun showSubmitDialog() {
        val builder = MaterialAlertDialogBuilder(this)
        builder.setTitle(getString(R.string.submit_test))
        builder.setMessage(getString(R.string.submit_test_message))
        builder.setCancelable(true)

        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            endSession()
        }

        // Cancelling simply closes the dialog and the session goes on.
        builder.setNegativeButton(getString(R.string.no), NoOpClickListener)
        builder.show()
    }

    /*
     * Responsible for saving the last exam time
     * This is called when the activity is stopped
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onSaveCurrentExamTime()
    {
        testSessionViewModel.saveRemainingTime()
    }

    // Called to terminate an examination session
    private fun endSession()
    {
        // Both the timer reaching zero and the submit dialog call this, so the flag makes sure the
        // session is switched off, the result screen opened and the activity finished only once,
        // whichever comes first.
        synchronized(this)
        {
            if (finishRequested)
            {
                return
            }

            finishRequested = true

            // The state is set to OFF before the result screen opens, so a later session for any
            // subject starts from a state where the mode can be applied again.
            testSessionViewModel.setSessionState(SessionState.OFF)

            openTestResult()
            finish()
        }
    }

    /**
     * Responsible for opening the test result activity for displaying users score and also mistakes
     */
    private fun openTestResult()
    {
        startActivity(Intent(this, TestResult::class.java))
    }

    private object NoOpClickListener: DialogInterface.OnClickListener
    {
        override fun onClick(dialog: DialogInterface?, which: Int)
        {
        }
    }
}
