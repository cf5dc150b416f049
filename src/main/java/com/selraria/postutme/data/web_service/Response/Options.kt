/*
 * Gson maps one answer choice; "q_id" names its question and "q_option" fills question_option.
 */
package com.selraria.postutme.data.web_service.Response

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("id")
    var id: Int,
    @SerializedName("q_id")
    var question_id: Int,
    @SerializedName("q_option")
    var question_option: String
)
