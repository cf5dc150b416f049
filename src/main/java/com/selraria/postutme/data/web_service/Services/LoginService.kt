/*
 * Retrofit interface that sends a LoginRequest as the JSON body of a POST to login.php, resolved
 * against the Retrofit base URL, and parses the reply into a LoginResponse.
 */
package com.selraria.postutme.data.web_service.Services

import com.selraria.postutme.data.web_service.Request.LoginRequest
import com.selraria.postutme.data.web_service.Response.LoginResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {

    @POST("login.php")
    suspend fun login(
        @Body loginRequest: LoginRequest
    ): LoginResponse

}
