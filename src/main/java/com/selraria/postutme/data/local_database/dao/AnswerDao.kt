/*
 * Stores answers in bulk and finds one question's answer, or null if it has none.
 */
package com.selraria.postutme.data.local_database.dao

import com.selraria.postutme.data.local_database.question.Answer

abstract class AnswerDao {

    abstract suspend fun insertAll(answers: List<Answer>)

    abstract suspend fun findByQuestionId(questionId: Int): Answer?

}
