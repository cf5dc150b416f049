package com.selraria.postutme.ui.test_result

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieDrawable
import com.brimatel.postutmeoau.R
import dagger.android.AndroidInjection
import com.selraria.postutme.data.local_database.question.Session
import com.selraria.postutme.factory.ViewModelFactory
import com.selraria.postutme.share.ShareLinkProvider
import kotlinx.android.synthetic.main.test_result.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shows the score of the last session, a score-band comment and, from 70% up, a confetti
 * animation. The correction screen is started for a result, and this screen acts on the action it
 * sends back.
 */
class TestResult : AppCompatActivity() {
    lateinit var fybViewModelFactory: ViewModelFactory
    private val requestCode = 1
    companion object {
        val correctionDataKey = "result_correction_data"
        val anotherTestAction = "another_test"
        val rateAppAction = "rate_app"
    }

    /**
     * Opens correction screen
     *
     * @param subjectName Name of subject
     * @param score Percentage Score
     * @param list List of [Session]
     * @see [Session]
     */
    private fun openCorrectionScreen(subjectName: String, score: Int, list: List<Session>?) {
        // A null or empty list opens nothing, so the corrections button does nothing until there
        // are answers.
        if (!list.isNullOrEmpty()) {
            val bundle = Bundle()
            // TestResultCorrection reads these exact keys: the array sits in a Bundle under
            // "test_correction", and that Bundle is an extra under the same key.
            bundle.putParcelableArray("test_correction", list.toTypedArray())
            val intent = Intent(this, TestResultCorrection::class.java)
            intent.putExtra("test_correction", bundle)
            intent.putExtra("subject_name", subjectName)
            intent.putExtra("test_score", score)
            // The request code lets onActivityResult tell this screen's result apart from others.
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Updates TextView containing the score comment with a random one
     *
     * @param score score percentage
     * @see pickAverageComment
     * @see pickExcellentComment
     * @see pickGoodComment
     * @see pickPoorComment
     */
    private fun updateScoreComment(score: Int) {
        // Only 0 to 100 is accepted. Any other value throws. The bands are poor below 40, average
        // up to 69, good up to 89 and excellent from 90.
        val comment = when(score) {
            in 0..39 -> pickPoorComment()
            in 40..69 -> pickAverageComment()
            in 70..89 -> pickGoodComment()
            in 90..100 -> pickExcellentComment()
            else -> throw IllegalArgumentException("Invalid percentage sore")
        }

        test_result_text_score_comment.text = comment

    }

    /**
     * Fetches an array XML resource holding some average score comments
     *
     * @return A String
     */
    private fun pickAverageComment(): String {
        val array = resources.getStringArray(R.array.average_comments)
        // The range is inclusive, so every entry can be picked. An empty resource array throws
        // here.
        return array[(0..array.size-1).random()]
    }

    /**
     * Fetches an array XML resource holding some excellent score comments
     *
     * @return A String
     */
    private fun pickExcellentComment(): String {
        val array = resources.getStringArray(R.array.excellent_comments)
        return array[(0..array.size-1).random()]
    }

    /**
     * Fetches an array XML resource holding some good score comments
     *
     * @return A String
     */
    private fun pickGoodComment(): String {
        val array = resources.getStringArray(R.array.good_comments)
        return array[(0..array.size-1).random()]
    }

    /**
     * Fetches an array XML resource holding some poor score comments
     *
     * @return A String
     */
    private fun pickPoorComment(): String {
        val array = resources.getStringArray(R.array.poor_comments)
        return array[(0..array.size-1).random()]
    }

    /**
     * Plays Lottie animation and celebrates
     */
    private fun playCelebration() {
        test_result_celebrationview.setAnimation("confetti.json")
        test_result_celebrationview.playAnimation()
        test_result_celebrationview.repeatCount = LottieDrawable.INFINITE
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        if (reqCode == requestCode && resultCode == RESULT_OK) {
            // This uses let rather than ?.let, so a missing extra runs the block with null and
            // matches neither action.
            data?.getStringExtra(correctionDataKey).let {
                if (it == anotherTestAction) {
                    // Leaves the result screen as well, so the user goes back to the screen that
                    // started it.
                    finish()
                } else if (it == rateAppAction) {
                    openPlayStore()
                }
            }
        } else {
            // A cancelled correction screen, for example closed with its back button, ends up here
            // and changes nothing.
            super.onActivityResult(reqCode, resultCode, data)
        }
    }

    /**
     * Opens up Play Store for the user to rate
     */
    private fun openPlayStore() {
        // The market scheme needs a store app. Without one, startActivity throws and the web link
        // below is used instead.
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store out of the back stack. MULTIPLE_TASK with NEW_DOCUMENT opens
        // it as a separate task. NEW_DOCUMENT only exists from Lollipop, so 0 is used below it.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) Intent.FLAG_ACTIVITY_NEW_DOCUMENT else 0)
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse(ShareLinkProvider.INSTANCE.getPlayStoreLink(packageName))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_result)

        // The factory is lateinit and is only set by injection, which must run before the
        // ViewModelProvider call below.
        AndroidInjection.inject(this)

        val viewModel = ViewModelProvider(this, fybViewModelFactory).get(
            TestResultViewModel::class.java
        )

        // For example, "eng" becomes "ENG" and "physics" becomes "Physics".
        fun calculateSubjectName(subject: String): String = if (subject.length <= 3) {
            // In case the subject has an acronym, capitalize it
            subject.capitalize(Locale.getDefault()).toUpperCase(Locale.getDefault())
        } else {
            subject.capitalize(Locale.getDefault())
        }

        val subjectName = calculateSubjectName(viewModel.subjectName)

        test_result_text_subject.text = getString(R.string.subject_taken, subjectName)

        test_result_button_take_another_test.setOnClickListener {
            finish()
        }

        test_result_button_rate_us.setOnClickListener {
            openPlayStore()
        }

        class CorrectionsObserver(
            private val viewModel: TestResultViewModel,
            private val subjectName: String
        ) : Observer<List<Session>> {

            /**
             * Updates head widgets with calculated score
             *
             * @param correctionList List of [Session]
             */
            override fun onChanged(correctionList: List<Session>) {
                val answers = viewModel.calculateScore(correctionList)
                // Use percentage score to decide whether to play the animation
                val score = answers.second
                // The animation uses the same 70% threshold as the "good" comment band.
                if (score >= 70) playCelebration()
                test_result_details_text_exam_score.text = "${answers.second}%"
                // The denominator is fixed at 20, the same divisor calculateScore uses.
                text_result_details_text_actual_score.text = "${answers.first}/20"
                // Show score correction screen
                test_result_button_view_corrections.setOnClickListener {
                    openCorrectionScreen(subjectName, answers.second, correctionList)
                }
                // Show different comment based on score percentage
                lifecycleScope.launch {
                    // The comment appears a second after the score. The coroutine is tied to the
                    // activity lifecycle and is cancelled if the activity is destroyed first.
                    delay(1000)
                    updateScoreComment(answers.second)
                }
            }

        }

        viewModel.correctionsLiveData.observe(this, CorrectionsObserver(viewModel, subjectName))
    }
}
