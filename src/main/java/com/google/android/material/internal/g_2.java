package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Measures text width with a cached result and applies a text appearance to its paint, reporting
 * changes to a weakly held callback.
 */
public class g_2 {

  private final TextPaint a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private com.google.android.material.resources.TextAppearance f;
  // Invalidates the cached width and notifies the callback when the font load finishes asynchronously or fails.
  private final com.google.android.material.resources.TextAppearanceFontCallback b =
          new com.google.android.material.resources.TextAppearanceFontCallback() {
            @Override
            public void onFontRetrievalFailed(int ascii) {
              g_2.this.d = true;
              b callback = g_2.this.e.get();
              if (callback != null) {
                callback.a();
              }
            }

            @Override
            public void onFontRetrieved(Typeface tf, boolean fontResolvedSynchronously) {
              // A synchronous result is already applied by the caller, so only late loads mark the
              // width dirty and notify.
              if (fontResolvedSynchronously) {
                return;
              }
              g_2.this.d = true;
              b callback = g_2.this.e.get();
              if (callback != null) {
                callback.a();
              }
            }
          };
  // True when the cached text width must be measured again.
  private boolean d = true;
  private float c;

  /**
   * Held weakly so this helper never keeps its owner alive; every use must handle a cleared
   * reference.
   */
  private WeakReference<b> e = new WeakReference<>(null);

  public g_2(b callback) {
    a(callback);
  }

  public TextPaint b() {
    return a;
  }

  public void a(boolean dirty) {
    this.d = dirty;
  }

  /**
   * Does nothing when the same appearance is set again; a null appearance still notifies the
   * callback but leaves the paint as it was.
   */
  public void a(
          com.google.android.material.resources.TextAppearance textAppearance, Context context) {
    if (this.f != textAppearance) {
      this.f = textAppearance;
      if (textAppearance != null) {
        textAppearance.updateMeasureState(context, a, b);
        b callback = e.get();
        if (callback != null) {
          // The drawable state is copied onto the paint between the two apply calls so the second
          // call sees the owner's current state.
          a.drawableState = callback.getState();
        }
        textAppearance.updateDrawState(context, a, b);
        d = true;
      }

      b callback = e.get();
      if (callback != null) {
        callback.a();
        callback.onStateChange(callback.getState());
      }
    }
  }

  public com.google.android.material.resources.TextAppearance a() {
    return f;
  }

  public void a(b callback) {
    e = new WeakReference<>(callback);
  }

  public void a(Context context) {
    f.updateDrawState(context, a, b);
  }

  /**
   * Returns the cached width until the dirty flag is set, even when a different string is passed
   * in, so callers must mark it dirty after changing the text.
   */
  public float a(String text) {
    if (!d) {
      return c;
    }
    c = a((CharSequence) text);
    d = false;
    return c;
  }

  /**
   * Null text measures as zero width.
   */
  private float a(CharSequence text) {
    if (text == null) {
      return 0f;
    }

    return a.measureText(text, 0, text.length());
  }

  public interface b {

    int[] getState();

    boolean onStateChange(int[] state);

    void a();
  }
}
