/*
 * Observer that copies each new string value into the TextView it was built with, replacing the
 * previous text.
 */
package com.selraria.postutme.ui.home.ui.settings;

import android.widget.TextView;

import androidx.lifecycle.Observer;

final class TextViewObserver implements Observer<String> {
    final TextView textView;

    TextViewObserver(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onChanged(String it) {
        this.textView.setText(it);
    }
}
