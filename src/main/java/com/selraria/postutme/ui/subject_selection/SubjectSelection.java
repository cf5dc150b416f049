/*
 * Shows subjects in a grid and hands a tapped subject to the instructions screen. onCreate wires
 * the back button, builds the adapter and its click listener, and sizes the grid columns from the
 * view model. It then observes the subject list before passing the names from the string array
 * resource to the view model. Tapping starts the instructions activity with the subject as a
 * parcelable extra and closes this screen. Views are looked up by id once and cached in a map.
 */
package com.selraria.postutme.ui.subject_selection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.ResourceIds;
import com.selraria.postutme.ui.instructions.Instructions;

import java.util.HashMap;

public final class SubjectSelection extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_selection);
        ((AppCompatImageView) (findCachedView(ResourceIds.subject_selection_image_back))).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public final void onClick(View it) {
                                                                finish();
                                                            }
                                                        });
        // The default provider ties the view model to this activity, so the view model survives
        // configuration changes.
        SubjectSelectionViewModel subjectSelectionViewModel = (new ViewModelProvider(this))
                .get(SubjectSelectionViewModel.class);
        SubjectSelectionAdapter subjectAdapter = new SubjectSelectionAdapter();
        subjectAdapter.setItemClickListener(new SubjectSelectionAdapter.OnSubjectClickListener() {
            @Override
            public void itemClick(Subject subject) {

                startInstructions(SubjectSelection.this, subject);

                // Finishing right after the launch removes this screen from the back stack.
                finish();
            }
        });

        RecyclerView subjectRecyclerView = (RecyclerView) findCachedView(ResourceIds.subject_selection_recyclerview);
        subjectRecyclerView.setLayoutManager((new GridLayoutManager(this, subjectSelectionViewModel.calculateColumnCount(this, 200.0F))));
        subjectRecyclerView.setAdapter(subjectAdapter);
        subjectSelectionViewModel.getSubjects().observe(this, new SubjectSelectionObserver(subjectAdapter));
        String[] subjectNames = getResources().getStringArray(R.array.subjects);
        // Passes the resource's subject names to the view model, whose subjects LiveData reaches
        // the adapter through the observer registered above.
        subjectSelectionViewModel.showSubjects(subjectNames);
    }

    private final void launchInstructions(Subject subject) {
        Intent intent = new Intent(this, Instructions.class);
        // The subject goes in as a Parcelable under the key subject_Data, so the receiving screen
        // must read it back with that same key.
        intent.putExtra("subject_Data", subject);
        startActivity(intent);
    }

    /**
     * Creates the map lazily, then returns a cached view or looks the view up once and stores it.
     * An id with no view stores null, so the lookup is repeated on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public static final void startInstructions(SubjectSelection activity, Subject subject) {
        activity.launchInstructions(subject);
    }
}
