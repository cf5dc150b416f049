/*
 * Lists the corrections for a finished test, one card per answered question, from a fixed array of
 * sessions. Each bind shows the question number and the HTML question, the chosen option found by
 * matching ids, and the correct option with its explanation. It then colours the chosen answer
 * green or red. Only the last card shows the prompt and the take-another-test and rate-us buttons,
 * whose clicks go to the two listeners given at construction. Each view's visibility is set on
 * both branches, so recycled cards never keep the last card's buttons.
 */
package com.selraria.postutme.ui.test_result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.ResourceIds;
import com.selraria.postutme.data.local_database.question.Option;
import com.selraria.postutme.data.local_database.question.Session;

import java.util.Iterator;

public final class TestResultCorrectionsAdapter extends RecyclerView.Adapter<TestResultCorrectionsAdapter.TestResultCorrectionViewHolder> {
    /**
     * Backing array whose length is the item count and which is indexed directly by position, so
     * it must not be null.
     */
    private final Session[] corrections;
    private final TakeAnotherTestListener takeAnotherTestListener;
    private final RateUsListener rateUsListener;

    public TestResultCorrectionsAdapter(Session[] correctionList, TakeAnotherTestListener takeAnotherTestListener, RateUsListener rateUsListener) {
        this.corrections = correctionList;
        this.takeAnotherTestListener = takeAnotherTestListener;
        this.rateUsListener = rateUsListener;
    }

    public interface TakeAnotherTestListener {
        void onTakeAnotherTest();
    }

    public interface RateUsListener {
        void onRateUs();
    }

    @Override
    public TestResultCorrectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.test_result_corrections_design, parent, false);
        return new TestResultCorrectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TestResultCorrectionViewHolder holder, int position) {
        View itemView = holder.itemView;
        TextView questionNumber =  (TextView) itemView.findViewById(ResourceIds.test_result_correction_design_text_question_number);
        // Positions start at 0, so adding 1 gives human numbering: position 0 shows question 1.
        questionNumber.setText(itemView.getResources().getString(R.string.question_number, position + 1));

        WebView questionWebView =(WebView) itemView.findViewById(ResourceIds.test_result_correction_design_webview);
        // Loading with a null base URL renders the question string as HTML in UTF-8.
        questionWebView.loadDataWithBaseURL(null, corrections[position].getQuestion(), "text/html", "UTF-8", null);

        TextView yourAnswer =  (AppCompatTextView) itemView.findViewById(ResourceIds.test_result_correction_text_your_answer_value);
        // Linear search for the option whose id equals the selected id. The first match wins, and
        // when nothing matches, the answer text becomes empty through formatHtml.
        Iterator<Option> iterator = corrections[position].getQuestionOptions().iterator();
        Object itemYouSelected = null;

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((Option) element).getOptionId() == corrections[position].getSelectedOptionId()) {
                itemYouSelected = element;
                break;
            }
        }
        yourAnswer.setText(formatHtml(itemYouSelected != null ? (( Option) itemYouSelected).getOptionText() : null));
        TextView correctAnswer = (AppCompatTextView) itemView.findViewById(ResourceIds.test_result_correction_text_correct_answer_value);
        correctAnswer.setText(formatHtml(corrections[position].getCorrectAnswer().getOptionText()));

        CharSequence explanation = corrections[position].getCorrectAnswer().getExplanation();
        // A missing or empty explanation hides its label. The value text is still set below and
        // comes out empty.
        if ((explanation == null) || (explanation.length() == 0)) {
            TextView explanationLabel =  (AppCompatTextView) itemView.findViewById(ResourceIds.test_result_correction_text_explanation_label);
            explanationLabel.setVisibility(View.GONE);
        } else {
            TextView explanationLabel =  (AppCompatTextView) itemView.findViewById(ResourceIds.test_result_correction_text_explanation_label);
            explanationLabel.setVisibility(View.VISIBLE);
        }

        TextView explanation2 =  (AppCompatTextView) itemView.findViewById(ResourceIds.test_result_correction_text_explanation_value);
        explanation2.setText(formatHtml(corrections[position].getCorrectAnswer().getExplanation()));

        // Only the final position gets the follow-up prompt and buttons, and new click listeners
        // are set on each bind of that card.
        if (position == (getItemCount() - 1)) {
             TextView anotherQuestionSetView = (TextView) itemView.findViewById(ResourceIds.test_result_corrections_text_another_question_set);
            anotherQuestionSetView.setVisibility(View.VISIBLE);
            AppCompatButton takeAnotherTestButton =  (AppCompatButton) itemView.findViewById(ResourceIds.test_result_correction_button_take_another_test);
            takeAnotherTestButton.setVisibility(View.VISIBLE);

            takeAnotherTestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Reads the listener at click time through the static accessor.
                    getTakeAnotherTestListener(TestResultCorrectionsAdapter.this).onTakeAnotherTest();
                }
            });

            AppCompatButton rateUs = (AppCompatButton) (itemView.findViewById(ResourceIds.test_result_correction_button_rate_us));

            rateUs.setVisibility(View.VISIBLE);
            rateUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    getRateUsListener(TestResultCorrectionsAdapter.this).onRateUs();
                }
            });
        } else {
            // Hiding all three views on other cards matters because a recycled view may previously
            // have been the last card.
            TextView anotherQuestionSetView = (TextView) itemView.findViewById(ResourceIds.test_result_corrections_text_another_question_set);

            anotherQuestionSetView.setVisibility(View.GONE);
            AppCompatButton takeAnotherTestButton = (AppCompatButton)itemView.findViewById(ResourceIds.test_result_correction_button_take_another_test);
            takeAnotherTestButton.setVisibility(View.GONE);
            AppCompatButton rateUs = (AppCompatButton)itemView.findViewById(ResourceIds.test_result_correction_button_rate_us);
            rateUs.setVisibility(View.GONE);
        }

        TextView yourAnswerLabel;
        int colorId;
        // Correctness is judged by comparing the selected id with the correct answer's id, not by
        // the option found above. For example, selected 3 with correct 3 gives green, and selected
        // 2 with correct 3 gives red.
        if (corrections[position].getSelectedOptionId() == corrections[position].getCorrectAnswer().getOptionId()) {
            yourAnswerLabel =  (AppCompatTextView) (itemView.findViewById(ResourceIds.test_result_correction_text_your_answer_label));
            colorId = android.R.color.holo_green_light;
        } else {
            yourAnswerLabel =  (AppCompatTextView) (itemView.findViewById(ResourceIds.test_result_correction_text_your_answer_label));
            colorId = android.R.color.holo_red_light;
        }

        Context context = itemView.getContext();
        // The label and the value get the same colour, resolved from the context's resources.
        yourAnswerLabel.setTextColor(context.getResources().getColor(colorId));
        TextView yourAnswerValue = (AppCompatTextView) (itemView.findViewById(ResourceIds.test_result_correction_text_your_answer_value));
        yourAnswerValue.setTextColor(context.getResources().getColor(colorId));
    }

    @Override
    public int getItemCount() {
        return this.corrections.length;
    }

    /**
     * Null or empty input becomes an empty string. Otherwise the text is parsed as HTML in compact
     * mode and only its text is kept.
     */
    private final String formatHtml(String text) {
        // Converting to plain String drops spans such as bold or links and keeps only the text.
        return ((text == null) || (text.length()) == 0) ? "" : HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
    }

    /**
     * Holds only the item view, so every bind searches for child views by id again.
     */
    public static final class TestResultCorrectionViewHolder extends RecyclerView.ViewHolder {
        public TestResultCorrectionViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Static accessors that the click listeners use to reach the adapter's private listener
     * fields.
     */
    public static final RateUsListener getRateUsListener(TestResultCorrectionsAdapter adapter) {
        return adapter.rateUsListener;
    }

    public static final TakeAnotherTestListener getTakeAnotherTestListener(TestResultCorrectionsAdapter adapter) {
        return adapter.takeAnotherTestListener;
    }
}
