package com.selraria.postutme.data.web_service.Response

import d.a.c.x.c_2

/**
 * status is a plain Int and message a non-null String. The class itself does not restrict which
 * values either can hold.
 */
data class LoginResponse(
    @c_2("status")
    var status: Int,
    @c_2("message")
    var message: String
)
