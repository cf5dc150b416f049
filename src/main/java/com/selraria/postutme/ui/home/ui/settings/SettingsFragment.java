/*
 * Settings screen fragment that inflates its layout and shows the view model's text in a TextView,
 * which TextViewObserver updates whenever the value changes. The observer is bound to the view
 * lifecycle owner, so it stops receiving updates once the view is destroyed, and a new observer is
 * registered for each new view.
 */
package com.selraria.postutme.ui.home.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.brimatel.postutmeoau.R;

import java.util.HashMap;

public final class SettingsFragment extends Fragment {
    private SettingsViewModel settingsViewModel;
    private HashMap viewCache;

    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.settingsViewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        View root = inflater.inflate(R.layout.home_settings_fragment, container, false);
        TextView textView = root.findViewById(R.id.text_dashboard);
        // The LiveData already holds a value, so the TextView is filled as soon as the view
        // lifecycle reaches the started state.
        this.settingsViewModel.getText().observe(this.getViewLifecycleOwner(), new TextViewObserver(textView));
        return root;
    }

    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }
}
