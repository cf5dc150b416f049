/*
 * Shows a login screen that collects email, PIN and referral, hands them to LoginViewModel and
 * redraws itself from the state the view model publishes. Each RequestState coming back through
 * loginState picks one UI method, which shows an error, shows progress or opens Home. resetForm
 * restores the idle form and reattaches the click listeners. The error views call it first, so the
 * buttons work again after a failed attempt.
 */
package com.selraria.postutme.ui.authentication

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.brimatel.postutmeoau.R
import dagger.android.AndroidInjection
import com.selraria.postutme.factory.ViewModelFactory
import com.selraria.postutme.ui.authentication.RequestState.*
import com.selraria.postutme.ui.home.Home

import javax.inject.Inject

import kotlinx.android.synthetic.main.login.*

@SuppressLint("HardwareIds")
class Login : AppCompatActivity() {

    @Inject lateinit var fybViewModelFactory: ViewModelFactory

    private lateinit var viewModel: LoginViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before fybViewModelFactory is read below, otherwise the lateinit
        // field throws.
        AndroidInjection.inject(this)
        setContentView(R.layout.login)
        // The login click listener set here reads viewModel only when tapped, and by then it has
        // been assigned below.
        resetForm()

        // With the activity as owner, ViewModelProvider returns the same LoginViewModel after a
        // configuration change, so a request still running keeps publishing to the new observer.
        viewModel = ViewModelProvider(this, fybViewModelFactory).get(LoginViewModel::class.java)
        viewModel.loginState.observe(this, Observer {
            when (it) {
                NO_EMAIL -> showEmailError()
                NO_PIN -> showPinError()
                REQUESTING -> showLoading()
                REQUEST_SUCCESS -> onLoginSuccess()
                REQUEST_FAILED -> showInvalidCredentials()
                CONNECT_ERROR -> showConnectError()
                else -> resetForm()
            }
        })
    }

    private fun resetForm() {
        login_button_login.text = getString(R.string.login)
        login_button_login.isEnabled = true
        login_progressbar.visibility = View.GONE
        login_text_loginerror.visibility = View.GONE
        login_button_buypin.isEnabled = true

        login_button_login.setOnClickListener {
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
            // The device ID is the app name followed by ANDROID_ID; reading ANDROID_ID is why the
            // class suppresses the HardwareIds lint.
            val deviceId = "${getString(R.string.app_name)}$androidId"
            val email = login_edit_email.text.toString()
            val pin = login_edit_pin.text.toString()
            val referral = login_edit_referral.text.toString()
            viewModel.onLogin(
                deviceID = deviceId,
                email = email,
                pin = pin,
                referral = referral
            )
        }
        login_button_buypin.setOnClickListener {
            openBuyPin() }
    }

    private fun showConnectError() {
        resetForm()
        login_text_loginerror.visibility = View.VISIBLE
        login_text_loginerror.text = getString(R.string.login_connect_error_text)
    }

    private fun showLoading() {
        login_button_login.text = ""
        // Disabling both buttons while a request runs stops a second tap from starting another
        // login; resetForm enables them again.
        login_button_login.isEnabled = false
        login_progressbar.visibility = View.VISIBLE
        login_text_loginerror.visibility = View.GONE
        login_button_buypin.isEnabled = false
    }

    private fun showInvalidCredentials() {
        resetForm()
        login_text_loginerror.visibility = View.VISIBLE
        login_text_loginerror.text = getString(R.string.login_invalid_text)
    }

    private fun onLoginSuccess() {
        openHome()
        // finish() removes the login screen, so pressing Back in Home does not return to it.
        finish()
    }

    private fun openBuyPin() {
        val buyPin = Intent(this, BuyPin::class.java)
        startActivity(buyPin)
    }

    private fun showEmailError() {
        // Validation errors leave the form enabled, because they are published before REQUESTING.
        login_input_email.error = getString(R.string.enter_valid_email)
        login_edit_email.requestFocus()
    }

    private fun openHome() {
        val home = Intent(this, Home::class.java)
        startActivity(home)
    }

    private fun showPinError() {
        login_input_pin.error = getString(R.string.enter_pin)
        login_edit_pin.requestFocus()
    }
}
