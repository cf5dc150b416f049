/*
 * Downloads exam questions from the web service one page at a time and stores them in the local
 * question, option and answer tables. downloadQuestionData fetches a page by offset and limit. It
 * passes a non-empty page to insertQuestionData, which splits it through the mapper into three
 * entity lists, and reports whether the page came back empty. getNumberOfQuestionsInDatabase reads
 * back how many questions are stored.
 */
package com.selraria.postutme.repository

import com.selraria.postutme.BuildConfig
import com.selraria.postutme.data.local_database.dao.AnswerDao
import com.selraria.postutme.data.local_database.dao.OptionDao
import com.selraria.postutme.data.local_database.dao.QuestionDao
import com.selraria.postutme.data.local_database.question.Answer
import com.selraria.postutme.data.local_database.question.Option
import com.selraria.postutme.data.local_database.question.Question
import com.selraria.postutme.data.web_service.Api
import com.selraria.postutme.data.web_service.Response.QuestionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// Exam type this build was made for; "NORMAL" downloads questions by school name
private const val EXAM_TYPE = "NORMAL"

class ExamRepository(
    val api: Api,
    private val questionDao: QuestionDao,
    private val optionDao: OptionDao,
    private val answerDao: AnswerDao,
) {

    suspend fun getNumberOfQuestionsInDatabase(): Int {
        return questionDao.countQuestions()
    }

    suspend fun insertQuestionData(response: List<QuestionResponse>) {

        // The mapper's result holds questions, options and answers at indexes 0, 1 and 2. The
        // casts below are unchecked, so this order must match what the mapper returns.
        val result = QuestionMapper.INSTANCE.toEntities(response)
        val questions = result[0]
        val options = result[1]
        val answers = result[2]

        questionDao.insertAll(questions as List<Question>)
        optionDao.insertAll(options as List<Option>)
        answerDao.insertAll(answers as List<Answer>)
    }

    fun downloadQuestionData(school_name: String, offset: Int, limit: Int): Boolean {
        var isDone: Boolean
        return runBlocking {
            // EXAM_TYPE is fixed to "NORMAL", so the request goes by school name; the other branch
            // would fetch by the build's SCHOOL_ID instead.
            val response: List<QuestionResponse>? = if (EXAM_TYPE == "NORMAL") {
                api.downloadQuestions(school_name, offset, limit)
            } else {
                api.downloadUtmeQuestions(BuildConfig.SCHOOL_ID, offset, limit)
            }

            // A null or empty page returns true, meaning nothing more came back. runBlocking waits
            // for the launched insert to finish before returning false, so the page's rows are
            // stored by the time the method returns.
            if (response.isNullOrEmpty()) {
                isDone = true
            } else {
                launch(Dispatchers.IO) {
                    insertQuestionData(response)
                }
                isDone = false
            }
            isDone
        }
    }
}
