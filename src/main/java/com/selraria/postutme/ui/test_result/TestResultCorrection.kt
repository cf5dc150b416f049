/*
 * Shows the answered questions passed in by TestResult and reports the user's next choice back to
 * it. onCreate reads the subject name, percentage score and a parcelable Session array from the
 * launching intent, and setupCorrectionList hands that array to a RecyclerView adapter. Each
 * adapter listener sets RESULT_OK with a TestResult.correctionDataKey extra and finishes, and
 * TestResult.onActivityResult reads that extra to close itself or open the store.
 */
package com.selraria.postutme.ui.test_result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimatel.postutmeoau.R
import com.selraria.postutme.data.local_database.question.Session
import kotlinx.android.synthetic.main.test_result_correction.*
import kotlinx.coroutines.launch
import java.util.Locale

class TestResultCorrection : AppCompatActivity() {

    /**
     * Sets up corrections into a RecyclerView
     *
     * @param corrections Array of [Session]
     * @see TestResultCorrectionsAdapter
     */
    private fun setupCorrectionList(corrections: Array<Session>) {
        // Returning anotherTestAction makes TestResult finish too, so both screens close together.
        val takeAnotherTestListener = object : TestResultCorrectionsAdapter.TakeAnotherTestListener {
            override fun onTakeAnotherTest() {
                val intent = Intent()
                intent.putExtra(TestResult.correctionDataKey, TestResult.anotherTestAction)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // Returning rateAppAction makes TestResult open the store page once this screen closes.
        val rateUsListener = object : TestResultCorrectionsAdapter.RateUsListener {
            override fun onRateUs() {
                val intent = Intent()
                intent.putExtra(TestResult.correctionDataKey, TestResult.rateAppAction)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        val adapter = TestResultCorrectionsAdapter(corrections, takeAnotherTestListener, rateUsListener)
        test_result_correction_recyclerview.apply {
            layoutManager = LinearLayoutManager(this@TestResultCorrection)
            this.adapter = adapter
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_result_correction)

        // Finishing without setResult returns RESULT_CANCELED, so TestResult takes no action.
        test_result_correction_image_back.setOnClickListener {
            finish()
        }

        lifecycleScope.launch {
            val testScore = intent.getIntExtra("test_score", 0)
            val savedSubjectName = intent.getStringExtra("subject_name")
            // The array sits in a nested Bundle, stored under the same "test_correction" key as
            // the extra that holds it.
            val testCorrection = intent.getBundleExtra("test_correction").getParcelableArray("test_correction")

            test_result_correction_text_subject.text = savedSubjectName.toUpperCase(Locale.getDefault())
            test_result_correction_text_score.text = "Score: ${testScore}%"

            // Each Parcelable is cast back to Session, and a missing array makes the !! throw.
            setupCorrectionList(testCorrection?.map { it as Session }!!.toTypedArray())
        }

    }
}
