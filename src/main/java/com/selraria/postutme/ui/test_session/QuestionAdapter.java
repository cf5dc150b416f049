/*
 * Shows a list of test questions as RecyclerView rows and records the option the user picks for
 * each one. Session items reach the adapter through ListAdapter, which diffs each new list with
 * the static callback: first by question id, then by question text and selected option id.
 * onBindViewHolder fills a row's number, question HTML and up to five option buttons. It then
 * checks the button whose option id equals the Session's selected id, with isBinding set so the
 * holder's listeners ignore that programmatic check. Each QuestionViewHolder wires one listener
 * per option button when it is created. A user check writes that option's id into the row's
 * Session and passes the Session to the SessionUpdateListener given to the constructor.
 */
package com.selraria.postutme.ui.test_session;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brimatel.postutmeoau.R;
import com.selraria.postutme.ResourceIds;
import com.selraria.postutme.data.local_database.question.Option;
import com.selraria.postutme.data.local_database.question.Session;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * The only Session field this adapter writes is selectedOptionId, which the holder's listeners set
 * in place on the object held in the current list; question text, question id and options are only
 * read. Rows are typed by a single layout, so every holder has the same five option buttons
 * whatever the option count of the Session it shows.
 */
public final class QuestionAdapter extends ListAdapter<Session, QuestionAdapter.QuestionViewHolder> {
    /**
     * Shared by every instance of the adapter and built once in the static initializer.
     * ListAdapter uses it to decide which rows stayed, moved or need rebinding when a new list of
     * Sessions is submitted.
     */
    private static final DiffUtil.ItemCallback<Session> diffCallback;
    /**
     * Receives the changed Session after each user selection; it is set once in the constructor
     * and never replaced, so every holder of this adapter reports to the same listener.
     */
    private final QuestionAdapter.SessionUpdateListener sessionUpdateListener;
    // True while a row is being bound, so the option listeners ignore programmatic checks.
    private boolean isBinding;

    // Accessors used by the view holder's option listeners.
    public static final Session getItemAt(QuestionAdapter adapter, int index) {
        // Reads from the list most recently submitted to the ListAdapter, so the Session returned
        // is the same object the adapter binds from. The holder's listeners pass their current
        // adapter position here rather than a stored one.
        return adapter.getItem(index);
    }

    public static final boolean isBinding(QuestionAdapter adapter) {
        // Read inside onCheckedChanged, which RadioButton.setChecked invokes before it returns, so
        // a true value here means the check change came from onBindViewHolder and not from a tap.
        return adapter.isBinding;
    }

    public static final QuestionAdapter.SessionUpdateListener getSessionUpdateListener(QuestionAdapter adapter) {
        // Returns the listener passed to the constructor; the option listeners fetch it on each
        // event instead of keeping their own reference.
        return adapter.sessionUpdateListener;
    }

    /**
     * Inflates one question row from test_question_design without attaching it, because
     * RecyclerView adds the view itself; passing parent still lets the root's layout params
     * resolve against it. The holder constructor then registers the five option listeners, so
     * creating a holder here is the only point where they are wired.
     */
    @NotNull
    @Override
    public QuestionAdapter.QuestionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Kotlin null check on the @NotNull parameter: a null parent throws before any inflation
        // happens.
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_question_design, parent, false);
        // checkExpressionValueIsNotNull throws IllegalStateException carrying the given text if
        // the inflated view is null; the text only labels that failure.
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026on_design, parent, false)");
        return new QuestionAdapter.QuestionViewHolder(view);
    }

    /**
     * Refreshes every part of a possibly recycled row for the Session at position: number,
     * question HTML, check state, option texts and visibility. Order matters here: the radio group
     * is cleared before any option is set up, and the saved answer is checked last, inside the
     * isBinding window, after all buttons have their text and visibility for this Session.
     */
    @Override
    public void onBindViewHolder(@NotNull QuestionAdapter.QuestionViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The number shown is one-based: the row at position 0 is labelled as question 1.
        TextView view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_no);
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026estion_design_question_no");
        // The question_number string must contain one format specifier for the number;
        // String.format below fills it with position + 1.
        String format = holder.getQuestionView().getResources().getString(R.string.question_number);
        Intrinsics.checkExpressionValueIsNotNull(format, "holder.questionView.reso\u2026R.string.question_number)");
        // Example: for the third row position is 2, so formatArgs holds the boxed value 3 and the
        // label is formatted with 3.
        Object[] formatArgs = new Object[]{position + 1};
        // Arrays.copyOf hands String.format a fresh array holding the same single argument, which
        // gives the same text as passing formatArgs directly.
        String qno = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(qno, "java.lang.String.format(format, *args)");
        // After the number, the next line loads the Session's question string into the row's
        // WebView as text/html in UTF-8 with a null base and history URL, replacing whatever
        // question the recycled row showed before.
        view.setText(qno);
        ((WebView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question)).loadDataWithBaseURL(null, this.getItem(position).getQuestion(), "text/html", "UTF-8", null);
        ((RadioGroup)holder.getQuestionView().findViewById(ResourceIds.test_question_design_radiogroup)).clearCheck();
        // clearCheck on the line above runs with isBinding still false, but the button it unchecks
        // reports checked=false, which every option listener ignores, so no Session changes.
        // Without it a recycled row could keep showing the previous question's answer. The switch
        // then lays out the options by count: n options fill buttons A onward in list order, show
        // those buttons and their labels, and hide the rest. A count of 0 or above 5 matches no
        // case, so only the number, question and cleared check are updated.
        switch(this.getItem(position).getQuestionOptions().size()) {
            case 1:
                // Case 1: only button A receives text, from list item 0; B to E are hidden further
                // down, so option 0 is the only one the user can pick.
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                // Option text is HTML rendered into the RadioButton. It is not shown as raw markup.
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(0).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                // Each case sets every button and its label explicitly, because a recycled holder
                // may have been bound with a different option count before.
                view.setVisibility(View.VISIBLE);
                // Each button has a separate label view that is shown or hidden together with it,
                // so a visible button never sits next to a missing label or the reverse.
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionALabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionALabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionBLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionBLabel");
                view.setVisibility(View.GONE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionCLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionCLabel");
                view.setVisibility(View.GONE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionD);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionD");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionDLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionDLabel");
                view.setVisibility(View.GONE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionE);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionE");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionELabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionELabel");
                view.setVisibility(View.GONE);
                // Guards the programmatic check that follows: the listener fires synchronously
                // inside setChecked and returns early while this is true, so restoring a saved
                // answer is not reported back as a new selection.
                this.isBinding = true;
                // A selected id that matches no option leaves the row with nothing checked, since
                // clearCheck already ran for this bind.
                if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(0).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                    ((RadioButton)view).setChecked(true);
                }

                // Reset right after the check so a later tap on this or any other row is reported;
                // the flag is shared by all holders of the adapter, not kept per row.
                this.isBinding = false;
                break;
            // Case 2: list items 0 and 1 go on A and B; C, D, E and their labels are hidden.
            case 2:
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(0).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(1).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionALabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionALabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionBLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionBLabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionCLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionCLabel");
                view.setVisibility(View.GONE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionD);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionD");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionDLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionDLabel");
                view.setVisibility(View.GONE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionE);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionE");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionELabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionELabel");
                view.setVisibility(View.GONE);
                // Same guard as in the other cases: only the check applied below is hidden from
                // the listeners, the visibility and text changes above need none.
                this.isBinding = true;
                // The else-if chain checks at most one button. If two options shared the selected
                // id, the earlier one in the list would be the one checked.
                if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(0).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(1).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                    ((RadioButton)view).setChecked(true);
                }

                this.isBinding = false;
                break;
            // Case 3: list items 0 to 2 go on A to C; D, E and their labels are hidden. Example:
            // with options whose ids are 11, 12 and 13 and a selected id of 13, button C ends up
            // checked.
            case 3:
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(0).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(1).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(2).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionALabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionALabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionBLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionBLabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionCLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionCLabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionD);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionD");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionDLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionDLabel");
                view.setVisibility(View.GONE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionE);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionE");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionELabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionELabel");
                view.setVisibility(View.GONE);
                // Set just before the check below and cleared just after, exactly as in the
                // smaller cases.
                this.isBinding = true;
                if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(0).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(1).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(2).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                    ((RadioButton)view).setChecked(true);
                }

                this.isBinding = false;
                break;
            // Case 4: list items 0 to 3 go on A to D and only E is hidden. D is made visible
            // before C in the calls below; the order of these visibility calls does not change the
            // final state of the row.
            case 4:
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(0).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(1).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(2).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionD);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionD");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(3).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionALabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionALabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionBLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionBLabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionD);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionD");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionDLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionDLabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionCLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionCLabel");
                view.setVisibility(View.VISIBLE);
                // E and its label are the only views hidden when a question has four options.
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionE);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionE");
                view.setVisibility(View.GONE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionELabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionELabel");
                view.setVisibility(View.GONE);
                // The four comparisons below run in list order, from item 0 to item 3, and stop at
                // the first match.
                this.isBinding = true;
                if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(0).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(1).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(2).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(3).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionD);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionD");
                    ((RadioButton)view).setChecked(true);
                }

                this.isBinding = false;
                break;
            // Case 5: every button A to E gets text and is shown, one button per list index 0 to
            // 4; this is the largest count the layout has buttons for.
            case 5:
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(0).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(1).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(2).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionD);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionD");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(3).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionE);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionE");
                view.setText(HtmlCompat.fromHtml(this.getItem(position).getQuestionOptions().get(4).getOptionText(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionALabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionALabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionBLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionBLabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionCLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionCLabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionD);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionD");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionDLabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionDLabel");
                view.setVisibility(View.VISIBLE);
                view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionE);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionE");
                view.setVisibility(View.VISIBLE);
                view = (TextView)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionELabel);
                Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026ign_question_optionELabel");
                view.setVisibility(View.VISIBLE);
                // With all five buttons visible, any of the five options can be restored as the
                // checked one inside this guarded block.
                this.isBinding = true;
                if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(0).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionA);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionA");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(1).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionB);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionB");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(2).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionC);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionC");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(3).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionD);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionD");
                    ((RadioButton)view).setChecked(true);
                } else if (this.getItem(position).getSelectedOptionId() == this.getItem(position).getQuestionOptions().get(4).getOptionId()) {
                    view = (RadioButton)holder.getQuestionView().findViewById(ResourceIds.test_question_design_question_optionE);
                    Intrinsics.checkExpressionValueIsNotNull(view, "holder.questionView.test\u2026n_design_question_optionE");
                    ((RadioButton)view).setChecked(true);
                }

                // As the last case it needs no break; control leaves the switch here with the flag
                // already reset.
                this.isBinding = false;
        }

    }

    /**
     * Requires a non-null listener. The DiffUtil callback goes to ListAdapter, which compares each
     * newly submitted list with the current one off the main thread and then posts only the needed
     * row updates.
     */
    public QuestionAdapter(@NotNull QuestionAdapter.SessionUpdateListener updateSessionWhenCheckedChange) {
        super(diffCallback);
        // The argument is checked only after super has run, because Java requires the superclass
        // constructor call to come first.
        Intrinsics.checkParameterIsNotNull(updateSessionWhenCheckedChange, "updateSessionWhenCheckedChange");
        this.sessionUpdateListener = updateSessionWhenCheckedChange;
    }

    static {
        // Creates a Companion and does not store it; Companion has no members, so this has no
        // effect on the adapter's behaviour.
        new Companion(null);
        // Row identity is the question id; contents also compare the question text and the
        // selected option id, so changing an answer rebinds a row in place instead of treating it
        // as a new row.
        diffCallback = new DiffUtil.ItemCallback<Session>() {
            @Override
            public boolean areContentsTheSame(@NotNull Session oldItem, @NotNull Session newItem) {
                Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
                Intrinsics.checkParameterIsNotNull(newItem, "newItem");
                // Example: old and new Sessions both have question id 7 and the same text but
                // selected ids 12 and 14, so contents differ and the row is rebound to show the
                // new selection. Option texts are not part of this comparison.
                return oldItem.getQuestion().equals(newItem.getQuestion()) && oldItem.getQuestionId() == newItem.getQuestionId() && oldItem.getSelectedOptionId() == newItem.getSelectedOptionId();
            }

            @Override
            public boolean areItemsTheSame(@NotNull Session oldItem, @NotNull Session newItem) {
                Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
                Intrinsics.checkParameterIsNotNull(newItem, "newItem");
                // Two Sessions count as the same row when their question ids are equal, whatever
                // their text or selection.
                return oldItem.getQuestionId() == newItem.getQuestionId();
            }
        };
    }

    /**
     * A nested class with only constructors; the static initializer builds one instance through
     * the public constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument is not read and may be null,
         * as in the static initializer.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Implemented by the owner of the adapter and invoked once for each option the user checks.
     */
    public interface SessionUpdateListener {
        /**
         * Receives the same Session object held in the adapter's current list, already carrying
         * the new selectedOptionId.
         */
        void onQuestionChanged(@NotNull Session session);
    }

    /**
     * Inner class so its listeners can reach the adapter's current items, isBinding flag and
     * SessionUpdateListener through QuestionAdapter.this. It keeps only the row view and its
     * listeners; row data is looked up by adapter position each time an option is checked.
     */
    public final class QuestionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        /**
         * Root of the inflated row; onBindViewHolder finds the number, WebView, radio group,
         * buttons and labels through it on every bind.
         */
        private final View questionView;
        /**
         * One listener per option slot, identical except for the option index they read: A uses 0,
         * B 1, C 2, D 3 and E 4. They are attached to buttons A to E at the end of the constructor
         * and never replaced, so binding a new row needs no re-registration.
         */
        private final CompoundButton.OnCheckedChangeListener optionAListener;
        private final CompoundButton.OnCheckedChangeListener optionBListener;
        private final CompoundButton.OnCheckedChangeListener optionCListener;
        private final CompoundButton.OnCheckedChangeListener optionDListener;
        private final CompoundButton.OnCheckedChangeListener optionEListener;

        public final View getQuestionView() {
            return this.questionView;
        }

        /**
         * Builds the five listeners and attaches each to its button once, for the whole lifetime
         * of this holder.
         */
        public QuestionViewHolder(@NotNull View questionView) {
            super(questionView);
            Intrinsics.checkParameterIsNotNull(questionView, "questionView");
            this.questionView = questionView;
            // Reacts only to a button becoming checked outside a bind. When the user moves from A
            // to B in the radio group, A reports false and is ignored while B reports true, so one
            // tap yields one callback.
            this.optionAListener = (CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked && !isBinding(QuestionAdapter.this)) {
                        // Uses the holder's adapter position at tap time rather than a position
                        // captured at bind time, because the holder may since have been rebound to
                        // another row.
                        Session currentItem = getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition());
                        // Stores option 0's id on the Session from the current list. The object is
                        // changed in place before it is handed on, so the adapter's own list holds
                        // the new selection too.
                        currentItem.setSelectedOptionId(((Option)getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition()).getQuestionOptions().get(0)).getOptionId());
                        // Fetched from the adapter on each event; the holder keeps no reference of
                        // its own to the listener.
                        QuestionAdapter.SessionUpdateListener opCheckListener = getSessionUpdateListener(QuestionAdapter.this);
                        // Throws if the current list returned a null Session; otherwise the call
                        // below delivers it.
                        Intrinsics.checkExpressionValueIsNotNull(currentItem, "currentItem");
                        // The owner learns of the change only through this call; nothing in the
                        // adapter saves the selection elsewhere or submits a new list.
                        opCheckListener.onQuestionChanged(currentItem);
                    }

                }
            });
            // Same flow as the A listener but reads list index 1; button B is visible only for two
            // or more options, so a tap here always has an option at that index.
            this.optionBListener = (CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked && !isBinding(QuestionAdapter.this)) {
                        Session currentItem = getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition());
                        currentItem.setSelectedOptionId(((Option)getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition()).getQuestionOptions().get(1)).getOptionId());
                        QuestionAdapter.SessionUpdateListener opCheckListener = getSessionUpdateListener(QuestionAdapter.this);
                        Intrinsics.checkExpressionValueIsNotNull(currentItem, "currentItem");
                        opCheckListener.onQuestionChanged(currentItem);
                    }

                }
            });
            // Reads list index 2; button C is visible only when the Session has at least three
            // options.
            this.optionCListener = (CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked && !isBinding(QuestionAdapter.this)) {
                        Session currentItem = getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition());
                        currentItem.setSelectedOptionId(((Option)getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition()).getQuestionOptions().get(2)).getOptionId());
                        QuestionAdapter.SessionUpdateListener opCheckListener = getSessionUpdateListener(QuestionAdapter.this);
                        Intrinsics.checkExpressionValueIsNotNull(currentItem, "currentItem");
                        opCheckListener.onQuestionChanged(currentItem);
                    }

                }
            });
            // Reads list index 3; button D is visible only for four or five options.
            this.optionDListener = (CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked && !isBinding(QuestionAdapter.this)) {
                        Session currentItem = getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition());
                        currentItem.setSelectedOptionId(((Option)getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition()).getQuestionOptions().get(3)).getOptionId());
                        QuestionAdapter.SessionUpdateListener opCheckListener = getSessionUpdateListener(QuestionAdapter.this);
                        Intrinsics.checkExpressionValueIsNotNull(currentItem, "currentItem");
                        opCheckListener.onQuestionChanged(currentItem);
                    }

                }
            });
            // Reads list index 4; button E is visible only when the Session has exactly five
            // options, the case that fills every button.
            this.optionEListener = (CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked && !isBinding(QuestionAdapter.this)) {
                        Session currentItem = getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition());
                        currentItem.setSelectedOptionId(((Option)getItemAt(QuestionAdapter.this, QuestionViewHolder.this.getAdapterPosition()).getQuestionOptions().get(4)).getOptionId());
                        QuestionAdapter.SessionUpdateListener opCheckListener = getSessionUpdateListener(QuestionAdapter.this);
                        Intrinsics.checkExpressionValueIsNotNull(currentItem, "currentItem");
                        opCheckListener.onQuestionChanged(currentItem);
                    }

                }
            });
            ((RadioButton)this.questionView.findViewById(ResourceIds.test_question_design_question_optionA)).setOnCheckedChangeListener(this.optionAListener);
            ((RadioButton)this.questionView.findViewById(ResourceIds.test_question_design_question_optionB)).setOnCheckedChangeListener(this.optionBListener);
            ((RadioButton)this.questionView.findViewById(ResourceIds.test_question_design_question_optionC)).setOnCheckedChangeListener(this.optionCListener);
            ((RadioButton)this.questionView.findViewById(ResourceIds.test_question_design_question_optionD)).setOnCheckedChangeListener(this.optionDListener);
            ((RadioButton)this.questionView.findViewById(ResourceIds.test_question_design_question_optionE)).setOnCheckedChangeListener(this.optionEListener);
        }
    }
}
