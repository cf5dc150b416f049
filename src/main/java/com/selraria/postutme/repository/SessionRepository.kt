/*
 * Builds, stores and reads back an exam session: up to 20 random questions for one subject, kept
 * in the session table. The timer, subject name and existence flag are kept in SharedPreferences.
 * createNewSessionData fills the table and sets the flag, and fetchSessionQuestions can rebuild it
 * before returning a live flow of the rows. retrieveCurrentSessionWithAnswers adds each question's
 * stored correct answer to the rows.
 */
package com.selraria.postutme.repository

import android.content.SharedPreferences
import com.selraria.postutme.data.local_database.dao.AnswerDao
import com.selraria.postutme.data.local_database.dao.OptionDao
import com.selraria.postutme.data.local_database.dao.QuestionDao
import com.selraria.postutme.data.local_database.dao.SessionDao
import com.selraria.postutme.data.local_database.question.Answer
import com.selraria.postutme.data.local_database.question.Session
import com.selraria.postutme.ui.subject_selection.Subject
import kotlinx.coroutines.flow.Flow

class SessionRepository(
    private val sharedPreferences: SharedPreferences,
    private val sessionDao: SessionDao,
    private val questionDao: QuestionDao,
    private val optionDao: OptionDao,
    private val answerDao: AnswerDao,
) {
    private fun saveSubjectName(subjectName: String) {
        sharedPreferences.edit().putString("session_subject_name", subjectName).apply()
    }

    suspend fun saveSession(session: Session) {
        sessionDao.update(session)
    }

    suspend fun createNewSessionData(subject: Subject) {
        saveSubjectName(subject.name)
        val sessions = ArrayList<Session>()

        val questions = questionDao.findRandomBySubjectIdWithLimit(subject.id, 20)
        // Each row gets its question's options, a 0 and a placeholder Answer. correctAnswer is
        // left for retrieveCurrentSessionWithAnswers to fill later.
        for (question in questions) {
            val options = optionDao.findByQuestionId(question.qId)
            sessions.add(Session(question.qId, question.question, options, 0, Answer(0, 0, "", "")))
        }

        // Old rows are cleared before the insert, so the table holds only the newly picked
        // questions.
        sessionDao.clearSessions()
        sessionDao.insertAll(sessions)
        setSessionExists(true)
    }

    suspend fun fetchSessionQuestions(refresh: Boolean, subject: Subject): Flow<List<Session>?> {
        if (refresh) {
            createNewSessionData(subject)
        }
        return sessionDao.observeSessions()
    }

    suspend fun retrieveCurrentSessionWithAnswers(): List<Session> {
        val sessions = sessionDao.getSessions()

        for (session in sessions) {
            // This looks up one answer per session row, so 20 rows mean 20 separate DAO calls.
            session.correctAnswer = answerDao.findByQuestionId(session.questionId)
        }
        return sessions
    }

    /**
     * Resets only the timer; the session_exists flag, the subject name and the stored rows are
     * left as they are.
     */
    fun clearSession() {
        val time: Long? = null
        setSessionTime(time)
    }

    /**
     * Null is stored as -1 because SharedPreferences cannot hold a null Long. getSessionTime turns
     * any negative value back into null, so setSessionTime(null) followed by getSessionTime()
     * gives null.
     */
    fun setSessionTime(time: Long?) {
        (time?.let {
            sharedPreferences.edit().putLong("session_time", time)
        } ?: sharedPreferences.edit().putLong("session_time", -1)).apply()
    }

    fun setSessionExists(hasExam: Boolean) {
        sharedPreferences.edit().putBoolean("session_exists", hasExam).apply()
    }

    fun getSessionTime(): Long? {
        val time = sharedPreferences.getLong("session_time", -1)
        return if (time < 0) null else time
    }

    suspend fun hasSession(): Boolean {
        return sharedPreferences.getBoolean("session_exists", false)
    }

    fun getSessionSubjectName(): String {
        return sharedPreferences.getString("session_subject_name", "")!!
    }
}
