package com.selraria.postutme.ui.test_result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selraria.postutme.data.local_database.question.Session
import com.selraria.postutme.repository.SessionRepository
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Corrections are fetched once, when the ViewModel is created, so a rotation does not fetch them
 * again.
 */
class TestResultViewModel(private val sessionRepository: SessionRepository): ViewModel() {
    val correctionsLiveData: MutableLiveData<List<Session>> = MutableLiveData()
    // Fetched from the repository on first access while still empty
    var subjectName: String = ""
        get() {
            // Cached once non-empty. An empty value from the repository is requested again on
            // every read.
            if (field.isEmpty()) field = sessionRepository.getSessionSubjectName()
            return field
        }
        private set

    /**
     * Gets a List of answered questions in the last session and post it to
     * a higher hierachical view through LiveData
     */
    private fun retrieveCorrections() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value can be set directly. The
            // corrections are read before the session flag is cleared.
            correctionsLiveData.value = sessionRepository.retrieveCurrentSessionWithAnswers()
            // Dissociate last session
            sessionRepository.setSessionExists(false)
        }
    }

    init {
        retrieveCorrections()
    }
    /**
     * Calculates the percentage score
     *
     * @return a Pair of the actual score and the percentage score
     * @param correctionData A List of [Session]
     */
    fun calculateScore(correctionData: List<Session>): Pair<Int, Int> {
        var score = 0
        correctionData.forEach {
            if (it.selectedOptionId == it.correctAnswer.optionId) score++
        }
        // Locale.US forces a "." separator so toFloat can parse it. For example, 13 correct gives
        // 13 / 20 = "0.65", which becomes 65.
        val formatedScore = String.format(Locale.US, "%.2f", score / 20.00f)
        val percentageScore = ((formatedScore.toFloat()) * 100).toInt()
        return Pair(score, percentageScore)
    }
}
