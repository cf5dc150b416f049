/*
 * Gson maps the login reply's numeric "status" and its "message" text into this class.
 */
package com.selraria.postutme.data.web_service.Response

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("status")
    var status: Int,
    @SerializedName("message")
    var message: String
)
