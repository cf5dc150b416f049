/*
 * Loads a fixed payment address in an embedded WebView with JavaScript enabled, and offers a text
 * link that sends the same address to another app through a view intent. The inner
 * ProgressWebViewClient shows the progress bar when a page starts loading and hides it when
 * loading ends. It reaches the bar through the enclosing activity's findCachedView, so the client
 * and onCreate share one view cache. The close image finishes the activity.
 */
package com.selraria.postutme.ui.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.ResourceIds;

import java.util.HashMap;

/*
Shows the payment page in a web view, with an option to open it in the browser.
 */
public final class BuyPinOnline extends AppCompatActivity {
    /**
     * Id-to-view cache used both by onCreate and by the web client's page callbacks.
     */
    private HashMap viewCache;

    //---Action to take on click, for opening payment link---begins---
    private final void openPaymentLink() {
        // Implicit view intent: the system picks an installed app that handles the address,
        // typically a browser.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://payments.example/pay"));
        startActivity(intent);
    }
    //---Action to take on click, for opening payment link---ends---

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_pin_payonline);

        //---Close the Activity---ImageView---begins---
        ((AppCompatImageView)findCachedView(ResourceIds.buypinpayonline_image_close)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BuyPinOnline.this.finish();
            }
        });
        //---Close the Activity---ImageView---ends---

        //---OpenLink Button---begins---
        ((TextView)findCachedView(ResourceIds.buypin_payonline_text_openlink)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BuyPinOnline.this.openPaymentLink();
            }
        });
        //---OpenLink Button---ends---

        //---Web BrowserView---begins---
        WebView webView = (WebView)findCachedView(ResourceIds.buypin_payonline_webview);
        WebSettings webSettings = webView.getSettings();
        // Scripts are off by default in a WebView, so without this call the page runs none of its
        // JavaScript.
        webSettings.setJavaScriptEnabled(true);
        BuyPinOnline.ProgressWebViewClient myWebViewClient = new BuyPinOnline.ProgressWebViewClient();
        // With a client set, links the page follows load inside this WebView instead of being
        // handed to another app, and page start and finish events reach the progress bar.
        webView.setWebViewClient(myWebViewClient);
        // Loading starts only after the client is set, so the first onPageStarted is already
        // routed to it.
        webView.loadUrl("https://payments.example/pay");
        //---Web BrowserView---ends---
    }

    //---WebBrowserView---ProgressBar---begins---
    public final class ProgressWebViewClient extends WebViewClient {

        /**
         * Can fire more than once for a single load, for example on redirects; each time it makes
         * the bar visible again.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ProgressBar progressBar = (ProgressBar)BuyPinOnline.this.findCachedView(ResourceIds.buypin_payonline_pgbar);
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * GONE hides the bar and also frees its layout space, unlike INVISIBLE.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ProgressBar progressBar = (ProgressBar)BuyPinOnline.this.findCachedView(ResourceIds.buypin_payonline_pgbar);
            progressBar.setVisibility(View.GONE);
        }
    }
    //---WebBrowserView---ProgressBar---ends---

}
