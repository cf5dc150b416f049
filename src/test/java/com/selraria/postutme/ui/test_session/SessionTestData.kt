package com.selraria.postutme.ui.test_session

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brimatel.postutmeoau.R
import com.selraria.postutme.ResourceIds
import com.selraria.postutme.data.local_database.question.Answer
import com.selraria.postutme.data.local_database.question.Option
import com.selraria.postutme.data.local_database.question.Question
import com.selraria.postutme.data.local_database.question.Session
import com.selraria.postutme.data.web_service.Response.AnswerData
import com.selraria.postutme.data.web_service.Response.Options
import com.selraria.postutme.data.web_service.Response.QuestionResponse
import com.selraria.postutme.di.AppModule
import com.selraria.postutme.idleMain
import com.selraria.postutme.repository.QuestionMapper
import com.selraria.postutme.ui.subject_selection.Subject
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

val mathematics = Subject(R.drawable.mathematics_icon, "mathematics", 1)
val physics = Subject(R.drawable.physics_icon, "physics", 4)

/**
 * Stores [count] questions of a subject as the download job does (QuestionMapper, then the DAOs of
 * the app's database file). Question q has options q*10+1.. (A, B, ...), its answer is option B;
 * odd questions carry an explanation.
 */
fun storeQuestions(subjectId: Int, firstId: Int, count: Int, optionCount: Int = 4) {
    // Question ids run from firstId to firstId+count-1, so firstId = 100 and count = 3 gives 100,
    // 101 and 102.
    val responses = (firstId until firstId + count).map { q ->
        val options = (1..optionCount).map { Options(q * 10 + it, q, "option ${'A' + it - 1} of $q") }
        // The "%" lets a test check that the HTML is shown as it is, not URL-decoded.
        QuestionResponse(q, "<p>question $q (100%)</p>", subjectId, "2020", if (q % 2 == 1) "because $q" else "",
            options, AnswerData(q, q, q * 10 + 2, options[1].question_option))
    }
    val (questions, options, answers) = QuestionMapper.INSTANCE.toEntities(responses)
    val db = AppModule().provideAppDatabase(RuntimeEnvironment.getApplication() as Application)
    runBlocking {
        db.questionDao.insertAll(questions as List<Question>)
        db.optionDao.insertAll(options as List<Option>)
        db.answerDao.insertAll(answers as List<Answer>)
    }
    db.close()
}

/** The session rows saved in the app's database. */
fun savedSessions(): List<Session> {
    val db = AppModule().provideAppDatabase(RuntimeEnvironment.getApplication() as Application)
    // runBlocking finishes the read before the connection is closed.
    return runBlocking { db.sessionDao.getSessions() }.also { db.close() }
}

fun sessionIntent(subject: Subject) =
    Intent(RuntimeEnvironment.getApplication(), TestSession::class.java).putExtra("subject_Data", subject)

/** Scrolls the list of questions to a row and returns that row's view. */
fun questionRow(list: RecyclerView, position: Int): View {
    list.scrollToPosition(position)
    // A Robolectric RecyclerView gets no layout pass of its own. Without this measure and layout,
    // no view holder exists and the !! below throws.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 800)
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Index 0..4 stands for option A..E. Any other index throws.
 */
val optionButtons = listOf(ResourceIds.test_question_design_question_optionA, ResourceIds.test_question_design_question_optionB,
    ResourceIds.test_question_design_question_optionC, ResourceIds.test_question_design_question_optionD,
    ResourceIds.test_question_design_question_optionE)

fun View.option(index: Int): RadioButton = findViewById(optionButtons[index])

/** The latest dialog shown (resume or submit), as the app's MaterialAlertDialogBuilder builds it. */
fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

/**
 * Throws if the dialog has no message view.
 */
fun AlertDialog.message(): String = findViewById<TextView>(android.R.id.message)!!.text.toString()

fun AlertDialog.click(which: Int) {
    getButton(which).performClick()
    // The test only asserts once the click has been followed by idleMain.
    idleMain()
}
