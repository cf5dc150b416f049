/*
 * Binds the instructions screen's views to its variables and routes its two clicks. Setters and
 * the duration LiveData observer set bits in dirtyFlags and request a rebind; executeBindings
 * later takes those bits and updates only the views whose masks match. The close image and start
 * button forward clicks through ClickListener objects to handleClick, which calls finish or
 * startTestSession by source id. Every flag read and write happens inside synchronized(this), so a
 * bit set during a pass survives for the next one.
 */
package com.selraria.postutme.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.ui.click.ClickListener;
import com.selraria.postutme.ui.instructions.Instructions;
import com.selraria.postutme.ui.instructions.InstructionsViewModel;

public class ActivityInstructionsBindingImpl extends ActivityInstructionsBinding implements ClickListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views without binding expressions to slots 5 to 13 of the array
     * filled by mapBindings; slots 0 to 4 hold the root, the image, the key text, the value text
     * and the start button.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.instructions_text_header, 5);
        sViewsWithIds.put(R.id.instructions_guideline1, 6);
        sViewsWithIds.put(R.id.instructions_guideline2, 7);
        sViewsWithIds.put(R.id.instructions_text_postutme, 8);
        sViewsWithIds.put(R.id.instructions_text_school_key, 9);
        sViewsWithIds.put(R.id.instructions_text_subject_key, 10);
        sViewsWithIds.put(R.id.instructions_text_time_key, 11);
        sViewsWithIds.put(R.id.barrier_for_keys, 12);
        sViewsWithIds.put(R.id.instructions_text_school_value, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatButton startButton;
    private final android.view.View.OnClickListener closeListener;
    private final android.view.View.OnClickListener startListener;
    /**
     * Bits: 0x1 duration LiveData, 0x2 instructions, 0x4 view model, 0x8 key label, 0x10 full rebind;
     * starting at all ones forces a first pass.
     */
    private long dirtyFlags = -1L;

    public ActivityInstructionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityInstructionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.keyTextView.setTag(null);
        this.valueTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startButton = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.startButton.setTag(null);
        setRootTag(root);
        // listeners
        closeListener = new ClickListener(this, 1);
        // Source ids 1 and 2 are the cases handleClick switches on; the same listener objects are
        // attached again on each full rebind.
        startListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids: 1 instructions, 2 viewModel, 3 keyLabel.
        boolean variableSet = true;
        if (1 == variableId) {
            // A value of the wrong type makes the cast throw ClassCastException; an unknown id
            // changes nothing and returns false.
            setInstructions((Instructions) variable);
        } else if (2 == variableId) {
            setViewModel((InstructionsViewModel) variable);
        } else if (3 == variableId) {
            setKeyLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x10 lies inside every mask executeBindings
                // tests (0x15, 0x18, 0x10), so this one bit reruns all of its blocks.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.LiveData<java.lang.String> viewModelDuration, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the duration dirty;
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets a bit that the next pass will see.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.selraria.postutme.ui.instructions.InstructionsViewModel viewModel = this.viewModel;
        java.lang.String viewModelDuration = null;
        java.lang.String keyLabel = this.keyLabel;

        // Mask 0x15 is duration, view model or full rebind. Example: after only setKeyLabel the
        // flags are 0x8, so 0x8 & 0x15 is 0 and this block is skipped, while 0x8 & 0x18 still
        // updates keyTextView.
        if ((dirtyFlags & 0x15L) != 0) {

                androidx.lifecycle.LiveData<java.lang.String> viewModelDurationLiveData = null;
                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDurationLiveData = viewModel.getDuration();
                }
                // Moves the observer at local field 0 to the current LiveData, or drops it when
                // there is none, so onFieldChange hears only the view model now bound.
                updateLiveDataRegistration(0, viewModelDurationLiveData);
                // With no view model or no LiveData the duration stays null, and the value text is
                // set to null.
                if (viewModelDurationLiveData != null) {
                    viewModelDuration = viewModelDurationLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyTextView, keyLabel);
        }
        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imageView.setOnClickListener(closeListener);
            this.startButton.setOnClickListener(startListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, viewModelDuration);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.selraria.postutme.ui.instructions.Instructions instructions = this.instructions;
                // instructions != null
                boolean instructionsJavaLangObjectNull = false;

                instructionsJavaLangObjectNull = (instructions) != (null);
                if (instructionsJavaLangObjectNull) {


                    instructions.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.selraria.postutme.ui.instructions.Instructions instructions = this.instructions;
                // instructions != null
                boolean instructionsJavaLangObjectNull = false;

                instructionsJavaLangObjectNull = (instructions) != (null);
                if (instructionsJavaLangObjectNull) {


                    instructions.startTestSession();
                }
                break;
            }
        }
    }
    @Override
    public void setInstructions(Instructions instructions) {
        this.instructions = instructions;
        synchronized(this) {
            // Bit 0x2 drives no view update in executeBindings; the new value takes effect at the
            // next click, because handleClick reads the field then.
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of variable id 1, matching setVariable, before scheduling a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(InstructionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setKeyLabel(String keyLabel) {
        this.keyLabel = keyLabel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}
