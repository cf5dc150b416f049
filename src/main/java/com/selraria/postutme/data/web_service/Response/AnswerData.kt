/*
 * Gson fills one answer record from JSON; "q_id" and "option_id" link it to a question and to one
 * of its options.
 */
package com.selraria.postutme.data.web_service.Response

import com.google.gson.annotations.SerializedName

data class AnswerData (

    @SerializedName("id")
    var id: Int,
    @SerializedName("q_id")
    var question_id: Int,
    @SerializedName("option_id")
    var option_id: Int,
    @SerializedName("option_text")
    var option_text: String
)
