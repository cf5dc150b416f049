/*
 * Stores options in bulk and lists every option that belongs to one question id.
 */
package com.selraria.postutme.data.local_database.dao

import com.selraria.postutme.data.local_database.question.Option

abstract class OptionDao {

    abstract suspend fun insertAll(options: List<Option>)

    abstract suspend fun findByQuestionId(questionId: Int): List<Option>

}
