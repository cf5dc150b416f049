/*
 * Turns an array of subject names into Subject items, taking each icon and id from the maps in
 * ShareLinkProvider.INSTANCE, and publishes the list through subjects. It also gives a helper that
 * works out how many grid columns fit the screen width.
 */
package com.selraria.postutme.ui.subject_selection

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selraria.postutme.share.ShareLinkProvider
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

class SubjectSelectionViewModel : ViewModel() {
    private val subjectsLiveData: MutableLiveData<ArrayList<Subject?>> = MutableLiveData()

    val subjects: LiveData<ArrayList<Subject?>>
        get() = subjectsLiveData


    /**
     * Rounds to the nearest whole column: a 1080 px screen at density 3.0 is 360 dp, and with 100
     * dp columns 3.6 + 0.5 gives 4.
     */
    fun calculateColumnCount(context: Context, columnWidthDp: Float): Int {
        val displayMetrics = context.resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        return (screenWidthDp / columnWidthDp + 0.5).toInt()
    }

    fun showSubjects(subjectList: Array<String>) = viewModelScope.launch {
        val subjects = ArrayList<Subject?>()

        for (s in subjectList) {
            // The lowercased name is the lookup key and also becomes the stored name; names not
            // found in subjectIds are skipped without notice.
            val key = s.toLowerCase(Locale.getDefault())
            if (ShareLinkProvider.INSTANCE.subjectIds.containsKey(key)) {
                // The non-null assertion requires that every key in subjectIds also exists in
                // subjectIcons; a missing icon throws here.
                val drawableResId = ShareLinkProvider.INSTANCE.subjectIcons[key]!!
                val id = ShareLinkProvider.INSTANCE.subjectIds[key]!!
                subjects.add(Subject(drawableResId, key, id))
                //force an inserted into subject live data
                subjectsLiveData.value = subjects
            }
        }
    }
}
