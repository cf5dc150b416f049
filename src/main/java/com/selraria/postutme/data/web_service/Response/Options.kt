package com.selraria.postutme.data.web_service.Response

import d.a.c.x.c_2

/**
 * question_id is paired with "q_id", the same string AnswerData uses. question_option is paired
 * with "q_option".
 */
data class Options(
    @c_2("id")
    var id: Int,
    @c_2("q_id")
    var question_id: Int,
    @c_2("q_option")
    var question_option: String
)
