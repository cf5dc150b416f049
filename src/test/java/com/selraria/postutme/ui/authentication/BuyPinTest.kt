package com.selraria.postutme.ui.authentication

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.brimatel.postutmeoau.R
import com.selraria.postutme.resetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Buy PIN from Login, then its online (web view) and bank screens. */
@RunWith(RobolectricTestRunner::class)
class BuyPinTest {

    @After
    fun tearDown() = resetWorkManager()

    /** Clicks the view with this id and returns the intent of the activity it started. */
    private fun Activity.open(id: Int): Intent {
        findViewById<View>(id).performClick()
        // nextStartedActivity hands over and removes the last recorded intent, and is null if
        // nothing was started, so each open is expected to start exactly one activity.
        return shadowOf(this).nextStartedActivity
    }

    private fun <T : Activity> start(intent: Intent, type: Class<T>): T {
        // The intent must be explicit; a null component makes the !! throw before the activity is
        // built.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun buyPinOpensOnlineAndBankPaymentAndEachScreenCloses() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        val buyPin = start(login.open(R.id.login_button_buypin), BuyPin::class.java)

        val online = start(buyPin.open(R.id.buypin_button_payonline), BuyPinOnline::class.java)
        val webView = online.findViewById<WebView>(R.id.buypin_payonline_webview)
        // Robolectric loads nothing, so the shadow's record of the last requested URL is what gets
        // checked.
        val page = shadowOf(webView).lastLoadedUrl
        assertEquals("https://payments.example/pay", page)
        assertTrue(webView.settings.javaScriptEnabled)
        val progress = online.findViewById<View>(R.id.buypin_payonline_pgbar)
        val client = shadowOf(webView).webViewClient
        // The page callbacks are called directly because no real page load would trigger them.
        // Started shows the progress bar and finished hides it.
        client.onPageStarted(webView, page, null)
        assertEquals(View.VISIBLE, progress.visibility)
        client.onPageFinished(webView, page)
        assertEquals(View.GONE, progress.visibility)
        // The link text hands the same page to an outside viewer through a view intent.
        val browser = online.open(R.id.buypin_payonline_text_openlink)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(page, browser.dataString)
        online.findViewById<View>(R.id.buypinpayonline_image_close).performClick()
        assertTrue(online.isFinishing)

        // The same BuyPin instance is reused after the online screen closes, because closing that
        // child does not finish BuyPin.
        val bank = start(buyPin.open(R.id.buypin_button_paywithbank), BuyPinBank::class.java)
        bank.findViewById<View>(R.id.buypinwithbank_image_back).performClick()
        assertTrue(bank.isFinishing)

        buyPin.findViewById<View>(R.id.buypin_image_back).performClick()
        assertTrue(buyPin.isFinishing)
    }
}
