/*
 * Home screen fragment whose start button opens SubjectSelection and whose ripple background
 * animates only while the fragment is resumed. onCreateView inflates the layout and makes it
 * fullscreen through FybLayoutHelper using the host activity, and onViewCreated then wires the
 * button. Views are found under getView() and kept in a map that onDestroyView clears, so a
 * recreated view never receives entries left from the old one.
 */
package com.selraria.postutme.ui.home.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.ResourceIds;
import com.selraria.postutme.factory.FybLayoutHelper;
import com.selraria.postutme.ui.subject_selection.SubjectSelection;
import com.skyfishjy.library.RippleBackground;

import java.util.HashMap;

public final class HomeFragment extends Fragment {
    private HashMap viewCache;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.home_home_fragment, container, false);
        FragmentActivity activity = this.getActivity();
        // The fragment must be attached to an activity here; without one it throws
        // NullPointerException instead of returning an unstyled view.
        if (activity != null) {
            FybLayoutHelper.makeFullscreen(root, activity);
            return root;
        } else {
            throw new NullPointerException();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The button is wired here, not in onCreateView, because findCachedView relies on getView(),
     * which is set only after onCreateView has returned.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatButton)findCachedView(ResourceIds.home_fragment_button_start)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                HomeFragment.this.openSubjectSelection();
            }
        });
        setupNothing();
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
        RippleBackground rippleBackground = (RippleBackground)this.findCachedView(ResourceIds.home_fragment_ripple_for_button);

        // Stops the ripple only while it is running; onResume starts it again each time the
        // fragment returns to the foreground.
        if (rippleBackground.isRippleAnimationRunning()) {
            ((RippleBackground)findCachedView(ResourceIds.home_fragment_ripple_for_button)).stopRippleAnimation();
        }

    }

    public void onResume() {
        super.onResume();
        ((RippleBackground)findCachedView(ResourceIds.home_fragment_ripple_for_button)).startRippleAnimation();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views tied to the destroyed hierarchy, so lookups after the next
        // onCreateView find the new views.
        clearViewCache();
    }

    private final void setupNothing() {

    }

    private final void openSubjectSelection() {
        this.startActivity(new Intent(this.getContext(), SubjectSelection.class));
    }

    /**
     * Returns null without caching anything when the fragment currently has no view.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


    public void clearViewCache() {
        if (viewCache != null)
            viewCache.clear();
    }
}
