/*
 * Transition that records each TextView's horizontal scale under one key at the start and end of a
 * scene change. It then animates the end view's X and Y scale together from the start value to the
 * end value. Views that are not TextViews record nothing and get no animator.
 */
package com.google.android.material.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

/** Transition that animates the scale of TextViews. */
public class h_2 extends Transition {

  public h_2() {}

  private void captureValues(TransitionValues transitionValues) {
    if (transitionValues.view instanceof TextView) {
      View view = transitionValues.view;
      // Only scaleX is stored; the animator writes the same value to both axes, so both end at the
      // stored scaleX.
      transitionValues.values.put("android:textscale:scale", ((TextView)view).getScaleX());
    }
  }

  @Override
  public void captureStartValues(TransitionValues transitionValues) {
    captureValues(transitionValues);
  }

  @Override
  public void captureEndValues(TransitionValues transitionValues) {
    captureValues(transitionValues);
  }

  @Override
  public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
    // Returning null tells the framework not to animate this pair, which covers views present in
    // only one scene.
    if (startValues == null
        || endValues == null
        || !(startValues.view instanceof TextView)
        || !(endValues.view instanceof TextView)) {
      return null;
    }
    final TextView endTextView = (TextView) endValues.view;
    Map<String, Object> startVals = startValues.values;
    Map<String, Object> endVals = endValues.values;
    // A missing value counts as 1, unscaled; for example, an absent start and an end of 0.5
    // animate from 1 to 0.5.
    float startSize = startVals.get("android:textscale:scale") != null ? (float) startVals.get("android:textscale:scale") : 1f;
    float endSize = endVals.get("android:textscale:scale") != null ? (float) endVals.get("android:textscale:scale") : 1f;
    // Exact float comparison: identical scales produce no animator.
    if (startSize == endSize) {
      // No animation needed
      return null;
    }
    ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
    animator.addUpdateListener(
        new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float textSize = (float) valueAnimator.getAnimatedValue();
            endTextView.setScaleX(textSize);
            endTextView.setScaleY(textSize);
          }
        });
    return animator;
  }
}
