package com.selraria.postutme.ui.subject_selection

import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimatel.postutmeoau.R
import com.selraria.postutme.idleMain
import com.selraria.postutme.share.ShareLinkProvider
import com.selraria.postutme.resetWorkManager
import com.selraria.postutme.ui.instructions.Instructions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The subject grid, its names, icons and columns; a tap opens Instructions, back closes. */
@RunWith(RobolectricTestRunner::class)
class SubjectSelectionTest {

    @After
    fun tearDown() = resetWorkManager()

    @Test
    @Config(qualifiers = "w820dp-h900dp")
    fun gridListsKnownSubjectsWithIconsAndATapOpensInstructions() {
        val activity = Robolectric.buildActivity(SubjectSelection::class.java).setup().get()
        idleMain()
        val recycler = activity.findViewById<RecyclerView>(R.id.subject_selection_recyclerview)
        // The grid is measured and laid out by hand at a height large enough for every item to
        // become a child view, which the childCount and per-item checks rely on.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1640, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1640, 20000)

        // 820 dp wide / 200 dp columns
        assertEquals(4, (recycler.layoutManager as GridLayoutManager).spanCount)
        val names = activity.resources.getStringArray(R.array.subjects)
            .filter { it.lowercase() in ShareLinkProvider.INSTANCE.subjectIds }
        assertEquals(activity.resources.getStringArray(R.array.subjects).size - 1, names.size) // "Music" skipped
        // The adapter holds one item per kept name, and all of them are laid out.
        assertEquals(names.size, recycler.adapter!!.itemCount)
        assertEquals(names.size, recycler.childCount)
        val shown = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        println("Grid shows: " + shown.map { it.findViewById<TextView>(R.id.subject_selection_item_subject_text).text })
        shown.forEachIndexed { i, item ->
            val key = names[i].lowercase()
            // Names of three letters or fewer are upper-cased and longer ones get a capital first
            // letter, for example "crk" becomes "CRK" and "mathematics" becomes "Mathematics".
            val label = if (key.length <= 3) key.uppercase() else key.replaceFirstChar { it.uppercase() }
            assertEquals(label, item.findViewById<TextView>(R.id.subject_selection_item_subject_text).text.toString())
            val icon = item.findViewById<AppCompatImageView>(R.id.subject_selection_item_image)
            // Each icon must come from the resource that subjectIcons maps to the lower-cased
            // name.
            assertEquals(ShareLinkProvider.INSTANCE.subjectIcons[key], shadowOf(icon.drawable).createdFromResId)
        }

        // This expects "CRK" among the names; indexOf returns -1 otherwise and the get throws.
        shown[names.indexOf("CRK")].performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Instructions::class.java.name, next.component!!.className)
        // across activities the extra travels parcelled
        val parcel = Parcel.obtain().apply { writeBundle(next.extras); setDataPosition(0) }
        // Subject's class loader is needed to rebuild the Parcelable from the bundle.
        val extras = parcel.readBundle(Subject::class.java.classLoader)!!.also { parcel.recycle() }
        // The rebuilt extra equals a Subject with the CRK icon, key "crk" and 9, and the grid
        // finishes after opening Instructions.
        assertEquals(Subject(R.drawable.crk_icon, "crk", 9), extras.getParcelable<Subject>("subject_Data"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backArrowFinishes() {
        val activity = Robolectric.buildActivity(SubjectSelection::class.java).setup().get()
        assertFalse(activity.isFinishing)
        // The back arrow only finishes the screen; nothing is started.
        activity.findViewById<View>(R.id.subject_selection_image_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
