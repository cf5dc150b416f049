/*
 * Presents two ways to pay for a PIN and hands each off to its own screen: the online button
 * starts BuyPinOnline, the bank button starts BuyPinBank, and the back image finishes this
 * activity. Views are looked up through findCachedView, which remembers findViewById results by id
 * in a map created on first use. Listeners are attached in onCreate after setContentView, because
 * the lookups need the inflated layout to exist.
 */
package com.selraria.postutme.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.ResourceIds;

import java.util.HashMap;

/*
Lets the user choose between paying for a PIN online or at a bank.
 */
public final class BuyPin extends AppCompatActivity {
    /**
     * Maps view ids to views found in the current content view; stays null until the first lookup.
     */
    private HashMap viewCache;

    //---Button actions---begins---
    private final void openBankPayment() {
        // Starts the bank screen on top of this one; this activity stays on the back stack, so
        // closing the new screen returns here.
        startActivity(new Intent(this, BuyPinBank.class));
    }

    private final void openOnlinePayment() {
        startActivity(new Intent(this, BuyPinOnline.class));
    }
    //---Button actions---ends---

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_pin);

        //--Image actions--begins--
        ((AppCompatImageView)findCachedView(ResourceIds.buypin_image_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BuyPin.this.finish();
            }
        });
        //--Image actions--ends--

        //---Payment Methods---buttons---begins---
        ((AppCompatButton)findCachedView(ResourceIds.buypin_button_payonline)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BuyPin.this.openOnlinePayment();
            }
        });
        ((AppCompatButton)findCachedView(ResourceIds.buypin_button_paywithbank)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BuyPin.this.openBankPayment();
            }
        });
        //---Payment Methods---buttons---ends---
    }

    /**
     * Calls findViewById only on the first request for an id. A null result is stored too, but it
     * is looked up again next time, because a null from the map counts as a miss.
     */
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

}
