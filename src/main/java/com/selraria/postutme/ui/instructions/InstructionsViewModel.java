/*
 * Holds the instructions screen's duration text, which starts at a fixed value and is exposed only
 * as read-only LiveData.
 */
package com.selraria.postutme.ui.instructions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class InstructionsViewModel extends ViewModel {
    private final MutableLiveData<String> duration = new MutableLiveData<>("12 Minutes");


    public final LiveData<String> getDuration() {
        return duration;
    }
}
