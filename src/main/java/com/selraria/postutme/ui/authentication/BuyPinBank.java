/*
 * Shows the bank payment layout and finishes when the back image is tapped, returning to whichever
 * activity started it. It uses the same per-activity id-to-view cache as the other payment
 * screens.
 */
package com.selraria.postutme.ui.authentication;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.ResourceIds;

import java.util.HashMap;

public final class BuyPinBank extends AppCompatActivity {
    private HashMap viewCache;

    /**
     * Remembers each findViewById result by id; it is first called in onCreate after
     * setContentView, so the views exist to be found.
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

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_pin_paywithbank);

        //--Image actions--begins--
        ((AppCompatImageView)findCachedView(ResourceIds.buypinwithbank_image_back)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                BuyPinBank.this.finish();
            }
        });
        //--Image actions--ends--
    }

}
