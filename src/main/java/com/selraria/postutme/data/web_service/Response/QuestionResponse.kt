package com.selraria.postutme.data.web_service.Response

import d.a.c.x.c_2

/**
 * options is a non-null List and answerData a non-null AnswerData. year_tags is one String, not a
 * list.
 */
data class QuestionResponse (

    @c_2("id")
    var id: Int,
    @c_2("question")
    var question: String,
    @c_2("subject_id")
    var subject_id: Int,
    @c_2("year_tags")
    var year_tags: String,
    @c_2("explanation")
    var explanation: String,
    @c_2("options")
    var options: List<Options>,
    @c_2("answer")
    var answerData: AnswerData
)
