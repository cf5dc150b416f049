/*
 * Drives the Login screen against a local HTTP server that acts as the login endpoint. It checks
 * form validation, the JSON body sent, and how a refusal, a connection failure and an accepted
 * login show on screen. The handler stores the request body and then waits on the answer latch for
 * up to ten seconds. That wait lets the test inspect the loading state before the reply held in
 * reply is sent. Both URL properties point at this server, and the Android ID is fixed so the
 * device_id field can be predicted. waitFor polls with the shared waitUntil helper and fails the
 * test on timeout.
 */
package com.selraria.postutme.ui.authentication

import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.brimatel.postutmeoau.R
import org.json.JSONObject
import com.selraria.postutme.idleMain
import com.selraria.postutme.resetWorkManager
import com.selraria.postutme.waitUntil
import com.selraria.postutme.ui.home.Home
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The Login screen, through its view model, UserRepository and the app's login Retrofit, against a local server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Volatile because the server thread writes these fields and the test thread reads them.
     */
    @Volatile private var body: String? = null
    /**
     * The default reply is a refusal. The accepting test replaces it before any request is made.
     */
    @Volatile private var reply = """{"status": 401, "message": "invalid pin"}"""
    /**
     * The latch counts down once; after release, every later request is answered without waiting.
     */
    private val answer = CountDownLatch(1)

    @Before
    fun startServer() {
        server.createContext("/new_fyb/login.php") { exchange ->
            body = exchange.requestBody.readBytes().decodeToString()
            // The result of the await is ignored, so an unreleased latch still sends the reply
            // after ten seconds.
            answer.await(10, TimeUnit.SECONDS)
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        System.setProperty("postutme.login_url", "http://127.0.0.1:${server.address.port}/new_fyb/")
        // The question URL points at the same server, which has no handler for that path.
        System.setProperty("postutme.question_url", "http://127.0.0.1:${server.address.port}/api/")
        val context = RuntimeEnvironment.getApplication()
        // With this ID the expected device_id is app_name followed by "a1b2c3".
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("postutme.login_url")
        System.clearProperty("postutme.question_url")
        resetWorkManager()
    }

    private fun waitFor(condition: () -> Boolean) {
        assertTrue("condition not met in time", waitUntil(condition))
    }

    private val Login.button get() = findViewById<Button>(R.id.login_button_login)
    private val Login.errorText get() = findViewById<TextView>(R.id.login_text_loginerror)
    private fun Login.edit(id: Int) = findViewById<EditText>(id)

    @Test
    fun validatesTheFormThenShowsRefusalAndConnectError() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        // An empty form is checked for the email first: the error appears on the email field and
        // focus moves to it.
        login.button.performClick()
        idleMain()
        assertEquals(login.getString(R.string.enter_valid_email), login.findViewById<TextInputLayout>(R.id.login_input_email).error.toString())
        assertTrue(login.edit(R.id.login_edit_email).hasFocus())

        login.edit(R.id.login_edit_email).setText("user@mail.test")
        login.button.performClick()
        idleMain()
        assertEquals(login.getString(R.string.enter_pin), login.findViewById<TextInputLayout>(R.id.login_input_pin).error.toString())
        // A null body shows that an invalid form sends no request.
        assertNull(body)

        login.edit(R.id.login_edit_pin).setText("1234")
        login.button.performClick()
        // The server now holds the request at the latch, so the screen is caught mid-request:
        // progress bar shown, button text cleared and both buttons disabled.
        waitFor { body != null }
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_progressbar).visibility)
        assertEquals("", login.button.text.toString())
        assertFalse(login.button.isEnabled || login.findViewById<Button>(R.id.login_button_buypin).isEnabled)
        val sent = JSONObject(body!!)
        assertEquals("user@mail.test", sent.getString("email"))
        assertEquals("1234", sent.getString("pin"))
        assertEquals(login.getString(R.string.app_name) + "a1b2c3", sent.getString("device_id"))
        // An empty referral field is sent as "fyb".
        assertEquals("fyb", sent.getString("ref_code"))

        // Releasing the latch lets the 401 refusal through, which shows the invalid-login text and
        // restores the form.
        answer.countDown()
        waitFor { login.errorText.visibility == View.VISIBLE }
        assertEquals(login.getString(R.string.login_invalid_text), login.errorText.text.toString())
        assertEquals(View.GONE, login.findViewById<View>(R.id.login_progressbar).visibility)
        assertTrue(login.button.isEnabled)

        // With the server stopped, the next attempt cannot connect, so the connect error text is
        // shown and the screen stays open.
        server.stop(0)
        login.button.performClick()
        waitFor { login.errorText.text.toString() == login.getString(R.string.login_connect_error_text) }
        assertEquals(View.VISIBLE, login.errorText.visibility)
        assertFalse(login.isFinishing)
    }

    @Test
    fun acceptedLoginSavesThePinAndOpensHome() {
        // The reply is set and the latch released before launch, so the server answers at once.
        reply = """{"status": 200, "message": "success"}"""
        answer.countDown()
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.edit(R.id.login_edit_email).setText("user@mail.test")
        login.edit(R.id.login_edit_pin).setText("98765")
        // The referral is trimmed before sending, so " friend " goes out as "friend".
        login.edit(R.id.login_edit_referral).setText(" friend ")
        login.button.performClick()
        waitFor { login.isFinishing }
        assertEquals("friend", JSONObject(body!!).getString("ref_code"))
        assertEquals(Home::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The PIN is stored in the preferences file named database_name followed by "_release",
        // under purchased_pin.
        val prefs = login.getSharedPreferences(login.getString(R.string.database_name) + "_release", Context.MODE_PRIVATE)
        assertEquals("98765", prefs.getString("purchased_pin", null))
    }
}
