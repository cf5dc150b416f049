/*
 * Holds a test session's countdown and state for the UI, and passes answers, questions and saved
 * time through to SessionRepository. setSessionMode starts a coroutine on viewModelScope that
 * publishes the remaining milliseconds to remainingTime until they reach zero.
 * setSessionState(OFF) cancels that coroutine. saveRemainingTime writes the current value only
 * while state is IN_PROGRESS. The three methods share state and countdown, so a time is saved only
 * after setSessionMode, or setSessionState(IN_PROGRESS), has run.
 */
package com.selraria.postutme.ui.test_session

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.selraria.postutme.data.local_database.question.Session
import com.selraria.postutme.repository.SessionRepository
import com.selraria.postutme.ui.subject_selection.Subject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

// Full exam time, the 12 minutes that Instructions shows
private const val EXAM_TIME = 12 * 60 * 1000L

class TestSessionViewModel(private val sessionRepository: SessionRepository) : ViewModel() {
    private val mutableRemainingTime = MutableLiveData<Long>()
    private var countdown: Job? = null
    private var state = SessionState.OFF

    // Milliseconds left in the running session
    val remainingTime: LiveData<Long>
        get() = mutableRemainingTime

    /**
     * The liveData block runs once the LiveData gets an active observer, so the repository is
     * queried on first observation, not when the ViewModel is built.
     */
    val hasActiveSession: LiveData<Boolean> = liveData { emit(sessionRepository.hasSession()) }

    val activeSessionName: String
        get() = sessionRepository.getSessionSubjectName()

    val sessionState: SessionState
        get() = state

    /**
     * Whole seconds, rounded down. For example, 125999 ms gives 125 s and shows as 02:05. Minutes
     * are not capped at 59, so 6000000 ms shows as 100:00.
     */
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    fun saveAnswer(session: Session) {
        // Runs on viewModelScope, so the save is cancelled if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch { sessionRepository.saveSession(session) }
    }

    suspend fun loadQuestions(refresh: Boolean, subject: Subject) =
        sessionRepository.fetchSessionQuestions(refresh, subject)

    /**
     * OFF ends the countdown and clears the saved time.
     */
    fun setSessionState(sessionState: SessionState) {
        state = sessionState
        if (sessionState == SessionState.OFF) {
            countdown?.cancel()
            sessionRepository.clearSession()
        }
    }

    /**
     * A new session gets the full exam time, an old one the time saved for it.
     */
    fun setSessionMode(mode: TestSession.SessionMode) {
        val time = if (mode == TestSession.SessionMode.OLD_SESSION) sessionRepository.getSessionTime() else null
        state = SessionState.IN_PROGRESS
        // Cancelling the previous countdown first stops two loops from writing remainingTime at
        // the same time.
        countdown?.cancel()
        mutableRemainingTime.value = time ?: EXAM_TIME
        // Counted against the clock, so ticks that run late do not make the exam longer
        val end = SystemClock.elapsedRealtime() + mutableRemainingTime.value!!
        countdown = viewModelScope.launch {
            while (mutableRemainingTime.value!! > 0) {
                // Waits until the remaining time reaches the next whole second. With 5300 ms left
                // it waits (5299 % 1000) + 1 = 300 ms, which leaves exactly 5000. The -1 and +1
                // make an exact 5000 wait a full 1000 ms instead of 0.
                delay((end - SystemClock.elapsedRealtime() - 1) % 1000 + 1)
                // Clamped at zero, so the loop ends and observers never see a negative time.
                mutableRemainingTime.value = maxOf(end - SystemClock.elapsedRealtime(), 0)
            }
        }
    }

    fun saveRemainingTime() {
        // Outside IN_PROGRESS nothing is stored, so after OFF the cleared time is not written
        // back.
        if (state == SessionState.IN_PROGRESS) sessionRepository.setSessionTime(mutableRemainingTime.value)
    }
}
