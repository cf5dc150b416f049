/*
 * Stores questions in bulk, returns at most limit questions of one subject, and counts every
 * stored question.
 */
package com.selraria.postutme.data.local_database.dao

import com.selraria.postutme.data.local_database.question.Question

abstract class QuestionDao {

    abstract suspend fun insertAll(questions: List<Question>)

    abstract suspend fun findRandomBySubjectIdWithLimit(subjectId: Int, limit: Int): List<Question>

    abstract suspend fun countQuestions(): Int

}
