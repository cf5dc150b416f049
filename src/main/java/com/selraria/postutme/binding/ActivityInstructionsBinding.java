/*
 * Declares the binding for the instructions screen. It exposes the close image, the key label text
 * and the value text as fields, and holds three bindable variables that a subclass applies to
 * those views. The constructor receives every view in the layout but keeps only those three. The
 * getters return whatever the concrete setters last stored, and null before any setter runs.
 */
package com.selraria.postutme.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selraria.postutme.ui.instructions.Instructions;
import com.selraria.postutme.ui.instructions.InstructionsViewModel;

public abstract class ActivityInstructionsBinding extends ViewDataBinding {

  public final AppCompatImageView imageView;

  public final TextView keyTextView;

  public final TextView valueTextView;

  /**
   * Read when a click arrives rather than bound to a view, so it may be null; the concrete click
   * handler then does nothing.
   */
  protected Instructions instructions;

  protected String keyLabel;

  protected InstructionsViewModel viewModel;

  protected ActivityInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Guideline instructionsGuideline1, Guideline instructionsGuideline2,
      AppCompatImageView imageView, TextView instructionsTextHeader,
      TextView instructionsTextPostutme, TextView instructionsTextSchoolKey,
      TextView instructionsTextSchoolValue, TextView instructionsTextSubjectKey,
      TextView keyTextView, TextView instructionsTextTimeKey, TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.keyTextView = keyTextView;
    this.valueTextView = valueTextView;
  }

  public Instructions getInstructions() {
    return instructions;
  }

  public String getKeyLabel() {
    return keyLabel;
  }

  public InstructionsViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setInstructions(Instructions instructions);

  public abstract void setKeyLabel(String keyLabel);

  public abstract void setViewModel(InstructionsViewModel viewModel);
}
