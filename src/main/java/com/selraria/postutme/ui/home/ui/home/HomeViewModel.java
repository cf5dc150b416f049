/*
 * View model holding one private live text value, set to a fixed greeting in its constructor.
 */
package com.selraria.postutme.ui.home.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    private final MutableLiveData<String> mutableText;

    public HomeViewModel() {
        MutableLiveData<String> liveText = new MutableLiveData<>();
        liveText.setValue("This is home Fragment");
        this.mutableText = liveText;
    }
}
