/*
 * Shows the test instructions for one subject received as the Parcelable extra "subject_Data",
 * binding this activity, its view model and a formatted subject label to the data-binding layout.
 * startTestSession passes the same subject to TestSession under the same key and finishes this
 * screen, so going back skips the instructions. For the "UTME APP" build the heading reads UTME
 * and the school fields are hidden.
 */
package com.selraria.postutme.ui.instructions

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.brimatel.postutmeoau.R
import com.selraria.postutme.ResourceIds
import com.selraria.postutme.binding.ActivityInstructionsBinding
import com.selraria.postutme.ui.subject_selection.Subject
import com.selraria.postutme.ui.test_session.TestSession
import java.util.Locale

class Instructions : AppCompatActivity() {
    private var selectedSubject : Subject? = null

    fun startTestSession(){
        // Does nothing until a subject has been read in onCreate.
        if(selectedSubject != null){
            val testSessionIntent = Intent(this@Instructions, TestSession::class.java)
            testSessionIntent.putExtra("subject_Data",(selectedSubject as (Parcelable)))
            startActivity(testSessionIntent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel = ViewModelProvider(this)[InstructionsViewModel::class.java]
        val binding : ActivityInstructionsBinding = DataBindingUtil.setContentView(this, R.layout.instructions)
        binding.lifecycleOwner = this
        binding.instructions = this
        binding.viewModel = viewModel

        // Throws if the activity was started without extras.
        val startingIntent = intent.extras!!
        selectedSubject = startingIntent.getParcelable("subject_Data")



        // Also throws when the subject or its name is null. Names of up to three characters are
        // upper-cased, and longer ones get only their first letter capitalised: "ict" gives "ICT",
        // "physics" gives "Physics".
        binding.keyLabel = selectedSubject?.name!!.let {
            if(it.length <= 3)
                it.toUpperCase(Locale.getDefault())
            else
                it.capitalize(Locale.getDefault())
        }

        if(this.resources.getString(R.string.app_name) == "UTME APP"){
            findViewById<TextView>(ResourceIds.instructions_text_postutme).text = "UTME"
            findViewById<TextView>(ResourceIds.instructions_text_school_key).visibility = View.GONE
            findViewById<TextView>(ResourceIds.instructions_text_school_value).visibility = View.GONE
        }
    }
}
