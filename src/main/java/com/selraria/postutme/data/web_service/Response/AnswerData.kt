package com.selraria.postutme.data.web_service.Response

import d.a.c.x.c_2

/**
 * question_id is paired with "q_id" and option_id with "option_id". Every property is a var, so an
 * instance can change after it is built.
 */
data class AnswerData (

    @c_2("id")
    var id: Int,
    @c_2("q_id")
    var question_id: Int,
    @c_2("option_id")
    var option_id: Int,
    @c_2("option_text")
    var option_text: String
)
