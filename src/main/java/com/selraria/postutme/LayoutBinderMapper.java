/*
 * Maps the instructions layout resource to a local id and creates its binding after checking the
 * root view's tag; unmapped layouts give null. SparseIntArray.get returns 0 for an absent key, so
 * every check treats 0 as unmapped and local ids start at 1.
 */
package com.selraria.postutme;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.binding.ActivityInstructionsBindingImpl;

import java.util.ArrayList;
import java.util.List;

/*
* LayoutBinderMapper
* Maps layout resource ids to their generated data binding classes.
 * */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Must be above 0, since 0 is what layoutIds returns for an unknown layout.
     */
    private static final int LAYOUT_INSTRUCTIONS = 1;

    // Maps a layout resource id to its local layout id
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.instructions, LAYOUT_INSTRUCTIONS);
    }

    /*
    * Creates the binding for a single view, checking that the view's tag matches the layout. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {

        int localizedLayoutId = layoutIds.get(layoutId);

        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch (localizedLayoutId) {
                case LAYOUT_INSTRUCTIONS: {

                    // A missing tag throws RuntimeException, a tag other than this exact string
                    // throws IllegalArgumentException, and a matching tag yields the binding.
                    if ("layout/instructions_0".equals(tag)) {
                        return new ActivityInstructionsBindingImpl(bindingComponent, view);
                    }

                    throw new IllegalArgumentException("The tag for instructions is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int
            layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {

            if (views[0].getTag() == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the instructions layout is mapped; any other tag gives 0.
        return "layout/instructions_0".equals(tag) ? R.layout.instructions : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Variable ids as ActivityInstructionsBindingImpl uses them.
        String[] names = {"_all", "instructions", "viewModel", "keyLabel"};
        // Out-of-range ids give null; for example, 2 returns "viewModel", while 4 or -1 return
        // null.
        return localId >= 0 && localId < names.length ? names[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is listed as a dependency, so the bindings it supplies are
        // searched as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
