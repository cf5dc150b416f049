/*
 * Keeps a fixed dashboard text in a MutableLiveData and hands it out only as a read-only LiveData,
 * so observers can read the value but cannot set it.
 */
package com.selraria.postutme.ui.home.ui.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SettingsViewModel extends ViewModel {
    private final MutableLiveData<String> mutableText;
    private final LiveData<String> text;

    public SettingsViewModel() {
        MutableLiveData<String> liveText = new MutableLiveData<>();
        liveText.setValue("This is dashboard Fragment");
        this.mutableText = liveText;
        // Same object under the read-only type, so callers of getText see any value set through
        // mutableText.
        this.text = this.mutableText;
    }

    public final LiveData<String> getText() {
        return this.text;
    }
}
