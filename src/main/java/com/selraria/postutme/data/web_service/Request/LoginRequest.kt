package com.selraria.postutme.data.web_service.Request

import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null Strings. The property referral_name is paired with the serialized name
 * "ref_code", so the two names do not match.
 */
data class LoginRequest(

    @SerializedName("email")
    val email: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("device_id")
    val deviceID: String,
    @SerializedName("ref_code")
    val referral_name: String
)
