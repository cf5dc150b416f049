/*
 * Holds the login screen's state and runs the login request. onLogin validates the inputs,
 * publishes REQUESTING, waits for the repository result and publishes that through loginState,
 * which Login observes.
 */
package com.selraria.postutme.ui.authentication

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selraria.postutme.repository.UserRepository
import com.selraria.postutme.ui.authentication.RequestState.*

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoginViewModel(
    mApplication: Application,
    var userRepository: UserRepository
) : ViewModel() {

    private val mutableLoginState = MutableLiveData<RequestState>()
    val loginState: LiveData<RequestState>
        get() = mutableLoginState

    /**
     * Checks email before PIN, so when both are empty only NO_EMAIL is published. Only emptiness
     * is tested, so a value made of spaces passes.
     */
    private fun validateCredentials(
        email: String,
        pin: String
    ): Boolean {
        if (email.isEmpty()) {
            mutableLoginState.value = NO_EMAIL
            return false
        } else if (pin.isEmpty()) {
            mutableLoginState.value = NO_PIN
            return false
        }
        return true
    }

    fun onLogin(
        deviceID: String,
        email: String,
        pin: String,
        referral: String
    ): Job = viewModelScope.launch {
        if (!validateCredentials(email, pin)) return@launch

        // An empty referral gets the default, while a non-empty one is trimmed, so "  " becomes an
        // empty string rather than the default.
        val correctReferral = if (referral.isEmpty()) "fyb" else referral.trim()

        // Setting value directly works because viewModelScope launches on the main thread.
        mutableLoginState.value = REQUESTING

        // The build type is fixed when compiling; only a debug build skips the server check
        val loginResult = when {
            "release" == "debug" -> REQUEST_SUCCESS
            else -> userRepository.authenticateDetails(
                deviceId = deviceID, email = email, pin = pin, referral = correctReferral
            )
        }
        mutableLoginState.value = loginResult
    }
}
