/*
 * Holds a TextPaint styled from a TextAppearance and caches the measured width of text, measuring
 * again only after the width is marked dirty. setTextAppearance applies the appearance's measure
 * state, copies the delegate's drawable state onto the paint and applies the draw state. It then
 * tells the delegate that size and state changed. The delegate is kept in a WeakReference, so each
 * notification first checks that it still exists. Fonts that arrive later through fontCallback
 * mark the width dirty and notify the delegate again.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public class g_2 {

  private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private com.google.android.material.resources.TextAppearance textAppearance;
  // Invalidates the cached width and notifies the callback when the font load finishes asynchronously or fails.
  private final com.google.android.material.resources.TextAppearanceFontCallback fontCallback =
          new com.google.android.material.resources.TextAppearanceFontCallback() {
            @Override
            public void onFontRetrievalFailed(int ascii) {
              g_2.this.textWidthDirty = true;
              TextDrawableDelegate callback = g_2.this.delegate.get();
              if (callback != null) {
                callback.onTextSizeChange();
              }
            }

            @Override
            public void onFontRetrieved(Typeface tf, boolean fontResolvedSynchronously) {
              // setTextAppearance already marks the width dirty and notifies after applying the
              // appearance, so a font resolved during that call needs no second invalidation.
              if (fontResolvedSynchronously) {
                return;
              }
              g_2.this.textWidthDirty = true;
              TextDrawableDelegate callback = g_2.this.delegate.get();
              if (callback != null) {
                callback.onTextSizeChange();
              }
            }
          };
  // True when the cached text width must be measured again.
  private boolean textWidthDirty = true;
  private float textWidth;

  /**
   * Starts as an empty reference rather than null, so get() can be called before setDelegate runs.
   */
  private WeakReference<TextDrawableDelegate> delegate = new WeakReference<>(null);

  public g_2(TextDrawableDelegate callback) {
    setDelegate(callback);
  }

  public TextPaint getTextPaint() {
    return textPaint;
  }

  public void setTextWidthDirty(boolean dirty) {
    this.textWidthDirty = dirty;
  }

  public void setTextAppearance(
          com.google.android.material.resources.TextAppearance textAppearance, Context context) {
    // Compared by identity: passing the same instance again does nothing, even if its fields have
    // changed since.
    if (this.textAppearance != textAppearance) {
      this.textAppearance = textAppearance;
      if (textAppearance != null) {
        textAppearance.updateMeasureState(context, textPaint, fontCallback);
        TextDrawableDelegate callback = delegate.get();
        if (callback != null) {
          textPaint.drawableState = callback.getState();
        }
        textAppearance.updateDrawState(context, textPaint, fontCallback);
        textWidthDirty = true;
      }

      // Also reached when the appearance is set to null; the paint and the cached width then keep
      // their previous values.
      TextDrawableDelegate callback = delegate.get();
      if (callback != null) {
        callback.onTextSizeChange();
        callback.onStateChange(callback.getState());
      }
    }
  }

  public com.google.android.material.resources.TextAppearance getTextAppearance() {
    return textAppearance;
  }

  public void setDelegate(TextDrawableDelegate callback) {
    delegate = new WeakReference<>(callback);
  }

  public void updateTextPaintDrawState(Context context) {
    textAppearance.updateDrawState(context, textPaint, fontCallback);
  }

  /**
   * The cache is not keyed on the text: a different string returns the old width until
   * setTextWidthDirty(true) is called. A null text measures as 0.
   */
  public float getTextWidth(String text) {
    if (!textWidthDirty) {
      return textWidth;
    }
    textWidth = calculateTextWidth(text);
    textWidthDirty = false;
    return textWidth;
  }

  private float calculateTextWidth(CharSequence text) {
    if (text == null) {
      return 0f;
    }

    return textPaint.measureText(text, 0, text.length());
  }

  public interface TextDrawableDelegate {

    int[] getState();

    boolean onStateChange(int[] state);

    void onTextSizeChange();
  }
}
