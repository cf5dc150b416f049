/*
 * Gson builds a whole question from one JSON object, turning each "options" entry into Options and
 * the "answer" object into AnswerData.
 */
package com.selraria.postutme.data.web_service.Response

import com.google.gson.annotations.SerializedName

/**
 * year_tags is read as a single String, not as a list.
 */
data class QuestionResponse (

    @SerializedName("id")
    var id: Int,
    @SerializedName("question")
    var question: String,
    @SerializedName("subject_id")
    var subject_id: Int,
    @SerializedName("year_tags")
    var year_tags: String,
    @SerializedName("explanation")
    var explanation: String,
    @SerializedName("options")
    var options: List<Options>,
    @SerializedName("answer")
    var answerData: AnswerData
)
