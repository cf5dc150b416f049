/*
 * Bridges the subjects LiveData and the grid adapter. The observer keeps the adapter reference for
 * its whole lifetime and hands over the list object itself rather than a copy, including null if
 * null is emitted.
 */
package com.selraria.postutme.ui.subject_selection;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * Forwards each new subject list straight to the adapter.
 */
final class SubjectSelectionObserver implements Observer<ArrayList<Subject>> {
    final SubjectSelectionAdapter subjectAdapter;

    SubjectSelectionObserver(SubjectSelectionAdapter subjectAdapter) {
        this.subjectAdapter = subjectAdapter;
    }

    @Override
    public final void onChanged(ArrayList<Subject> t) {
        subjectAdapter.submitList(t);
    }
}
