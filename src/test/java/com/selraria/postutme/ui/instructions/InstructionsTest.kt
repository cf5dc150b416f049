package com.selraria.postutme.ui.instructions

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.brimatel.postutmeoau.R
import com.selraria.postutme.binding.ActivityInstructionsBinding
import com.selraria.postutme.binding.ActivityInstructionsBindingImpl
import com.selraria.postutme.idleMain
import com.selraria.postutme.resetWorkManager
import com.selraria.postutme.ui.subject_selection.Subject
import com.selraria.postutme.ui.test_session.TestSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Instructions, bound through ActivityInstructionsBinding, shows subject and duration; start and close. */
@RunWith(RobolectricTestRunner::class)
class InstructionsTest {

    @After
    fun tearDown() = resetWorkManager()

    /**
     * DataBindingUtil.getBinding returns null when the layout was not inflated through data
     * binding, and the !! then throws.
     */
    private fun start(subject: Subject): Pair<Instructions, ActivityInstructionsBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), Instructions::class.java)
            .putExtra("subject_Data", subject)
        val activity = Robolectric.buildActivity(Instructions::class.java, intent).setup().get()
        idleMain()
        // The first child of the content frame is the inflated layout's root, where the binding is
        // attached.
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        return activity to DataBindingUtil.getBinding<ActivityInstructionsBinding>(root)!!
    }

    @Test
    fun showsSubjectAndDurationThroughItsBindingAndStartOpensTestSession() {
        val subject = Subject(R.drawable.mathematics_icon, "mathematics", 1)
        val (activity, binding) = start(subject)
        assertTrue(binding is ActivityInstructionsBindingImpl)
        // the bound label and duration sit beside their keys
        fun beside(v: android.view.View) = (v.layoutParams as ConstraintLayout.LayoutParams).baselineToBaseline
        // keyTextView holds the subject label and valueTextView the duration; each sits on the
        // baseline of its key label.
        assertEquals(R.id.instructions_text_subject_key, beside(binding.keyTextView))
        assertEquals(R.id.instructions_text_time_key, beside(binding.valueTextView))
        println("Instructions shows subject '${binding.keyTextView.text}', time '${binding.valueTextView.text}'")
        assertEquals("Mathematics", binding.keyTextView.text.toString())
        assertEquals("12 Minutes", binding.valueTextView.text.toString())

        val root = binding.root as ViewGroup
        (0 until root.childCount).map { root.getChildAt(it) }.single { it is AppCompatButton }.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(TestSession::class.java.name, next.component!!.className)
        // The Subject is passed on unchanged, and Instructions finishes itself after starting the
        // session.
        assertEquals(subject, next.getParcelableExtra<Subject>("subject_Data"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun shortNamesShowUpperCasedAndCloseFinishes() {
        val (activity, binding) = start(Subject(R.drawable.crk_icon, "crk", 9))
        // Names of three letters or fewer show upper-cased, so "crk" becomes "CRK", while
        // "mathematics" only gets a capital first letter.
        assertEquals("CRK", binding.keyTextView.text.toString())
        // imageView is the close control.
        binding.imageView.performClick()
        assertTrue(activity.isFinishing)
    }
}
