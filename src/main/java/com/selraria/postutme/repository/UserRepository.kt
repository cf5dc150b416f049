/*
 * Logs in against the web API and keeps the PIN and a first-run flag in SharedPreferences.
 * authenticateDetails sends the request and stores the PIN only on a success reply; hasPin later
 * reads it back under the same key.
 */
package com.selraria.postutme.repository

import android.content.SharedPreferences

import com.selraria.postutme.data.web_service.Api
import com.selraria.postutme.data.web_service.Request.LoginRequest
import com.selraria.postutme.ui.authentication.RequestState

class UserRepository(
    private val sharedPreferences: SharedPreferences,
    private val api: Api
) {

    suspend fun authenticateDetails(
        deviceId: String,
        email: String,
        pin: String,
        referral: String
    ): RequestState {
        return try {
            val loginRequest = LoginRequest(email, pin, deviceId, referral)
            val result = api.loginUser(loginRequest)
            // Both checks must pass: a 200 status with any other message, such as "failed", gives
            // REQUEST_FAILED and stores nothing.
            if (result.status == 200 && result.message == "success") {
                savePin(pin)
                RequestState.REQUEST_SUCCESS
            } else {
                RequestState.REQUEST_FAILED
            }
        } catch (e: Exception) {
            // Any exception thrown while building or sending the request, or reading its reply, is
            // reported as a connection error.
            RequestState.CONNECT_ERROR
        }
    }

    fun savePin(pin: String) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following hasPin call already sees the value.
        sharedPreferences.edit().putString("purchased_pin", pin).apply()
    }

    fun setFirstTimeInApp(firstTime: Boolean) {
        sharedPreferences.edit().putBoolean("is_first_time_in_app", firstTime).apply()
    }

    fun isFirstTimeInApp(): Boolean {
        // Returns true until setFirstTimeInApp has stored a value.
        return sharedPreferences.getBoolean("is_first_time_in_app", true)
    }

    fun hasPin(): Boolean {
        val pin = sharedPreferences.getString("purchased_pin", null)
        // An empty stored string counts the same as no PIN.
        return !pin.isNullOrEmpty()
    }


}
