package com.selraria.postutme.data.web_service.Request

import d.a.c.x.c_2

/**
 * All four fields are non-null Strings. The property referral_name is paired with the c_2 string
 * "ref_code", so the two names do not match.
 */
data class LoginRequest(

    @c_2("email")
    val email: String,
    @c_2("pin")
    val pin: String,
    @c_2("device_id")
    val deviceID: String,
    @c_2("ref_code")
    val referral_name: String
)
