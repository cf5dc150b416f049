/*
 * Robolectric tests that drive two helpers only through their public calls and check what they
 * report. The first test applies a TextAppearance twice, reads widths before and after
 * setTextWidthDirty, then replays font callbacks captured from the appearance. The second test
 * records start and end scale values, runs the resulting animator, and checks the cases that give
 * no animator. tearDown resets WorkManager so that the next test's new application can initialise
 * it again.
 */
package com.google.android.material.internal

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.transition.TransitionValues
import com.brimatel.postutmeoau.R
import com.google.android.material.resources.TextAppearance
import com.google.android.material.resources.TextAppearanceFontCallback
import com.selraria.postutme.resetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The text helpers of the material package, g_2 (text drawing helper) and h_2 (text scale transition). */
@RunWith(RobolectricTestRunner::class)
class TextHelpersTest {

    /**
     * Read through a getter, so each use gets the application of the test currently running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun g2AppliesAnAppearanceOnceCachesTheWidthAndHearsLateFonts() {
        // Counts onTextSizeChange calls; the assertions below use it to tell how often the owner
        // was notified.
        var told = 0
        val owner = object : g_2.TextDrawableDelegate {
            override fun getState() = intArrayOf(android.R.attr.state_enabled)
            override fun onStateChange(state: IntArray) = false
            override fun onTextSizeChange() { told++ }
        }
        val helper = g_2(owner)
        // g_2 hands its font callback to the appearance it applies; keep it to deliver fonts later.
        var fontCallback: TextAppearanceFontCallback? = null
        // Subclassed only to capture the callback; measuring still runs through the real
        // TextAppearance.
        val large = object : TextAppearance(context, R.style.TextAppearance_AppCompat_Large) {
            override fun updateMeasureState(context: Context, paint: TextPaint, callback: TextAppearanceFontCallback) {
                fontCallback = callback
                super.updateMeasureState(context, paint, callback)
            }
        }
        val defaultSize = helper.getTextPaint().textSize
        helper.setTextAppearance(large, context)
        assertEquals(large.textSize, helper.getTextPaint().textSize, 0f)
        assertNotEquals(defaultSize, helper.getTextPaint().textSize, 0f)
        assertEquals(1, told) // the appearance resolved its font synchronously: no second call
        // Applying the same appearance again is expected to leave the count at 1.
        helper.setTextAppearance(large, context)
        assertEquals(1, told)

        // The width is expected to be cached: a longer string returns the same number until the
        // width is marked dirty.
        val short = helper.getTextWidth("Maths")
        assertEquals(short, helper.getTextWidth("Further Mathematics"), 0f)
        helper.setTextWidthDirty(true)
        // Once the width is marked dirty it is measured again, this time for the longer string.
        val long = helper.getTextWidth("Further Mathematics")
        assertNotEquals(short, long, 0f)

        // A font delivered with fontResolvedSynchronously true is expected neither to notify the
        // owner nor to refresh the cached width. So "Maths" still reports the long string's width.
        fontCallback!!.onFontRetrieved(Typeface.MONOSPACE, true)
        assertEquals(1, told)
        assertEquals(long, helper.getTextWidth("Maths"), 0f)
        // Delivered with false, the font is expected to cause a second notification and a fresh
        // measurement equal to the paint's own measureText.
        fontCallback!!.onFontRetrieved(Typeface.MONOSPACE, false)
        assertEquals(2, told)
        assertEquals(helper.getTextPaint().measureText("Maths"), helper.getTextWidth("Maths"), 0f)
    }

    @Test
    fun h2AnimatesTheEndTextViewBetweenCapturedScales() {
        // captured wraps a view in TransitionValues and records its start or end values. The key
        // android:textscale:scale is expected to hold the view's scaleX.
        val transition = h_2()
        fun captured(view: View, start: Boolean) = TransitionValues(view).also {
            if (start) transition.captureStartValues(it) else transition.captureEndValues(it)
        }
        val endView = TextView(context).apply { scaleX = 1.5f }
        val start = captured(TextView(context).apply { scaleX = 0.5f }, true)
        val end = captured(endView, false)
        assertEquals(0.5f, start.values["android:textscale:scale"])
        assertEquals(1.5f, end.values["android:textscale:scale"])

        val root = FrameLayout(context)
        // The animator drives the end view: at start it is expected to have the start scale, 0.5,
        // on Y, and at end 1.5 on both axes.
        val animator = transition.createAnimator(root, start, end)!!
        animator.start()
        assertEquals(0.5f, endView.scaleY, 0f)
        animator.end()
        assertEquals(1.5f, endView.scaleX, 0f)
        assertEquals(1.5f, endView.scaleY, 0f)

        // No animator is expected when both scales are equal, or when either end is a plain View
        // rather than a TextView.
        assertNull(transition.createAnimator(root, start, captured(TextView(context).apply { scaleX = 0.5f }, false)))
        assertNull(transition.createAnimator(root, start, captured(View(context).apply { scaleX = 1.5f }, false)))
        assertNull(transition.createAnimator(root, captured(View(context), true), end))
    }
}
