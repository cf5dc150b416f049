/*
 * Lets code in the com.selraria.postutme package use view ids without importing the R class of the
 * com.brimatel.postutmeoau package. Each field is a static final copy of one R.id value, so
 * ResourceIds.x holds the same int as R.id.x. If an id is renamed or removed in the layouts,
 * compilation fails here rather than at a call site.
 */
package com.selraria.postutme;

import com.brimatel.postutmeoau.R;

/**
 * The view ids that the code finds, each the id of the same name in R.
 */
public final class ResourceIds {
    /**
     * Ids starting with buypin, buypinpayonline and buypinwithbank: two payment buttons, back and
     * close images, and the online payment progress bar, link text and WebView.
     */
    public static final int buypin_button_payonline = R.id.buypin_button_payonline;
    public static final int buypin_button_paywithbank = R.id.buypin_button_paywithbank;
    public static final int buypin_image_back = R.id.buypin_image_back;
    public static final int buypin_payonline_pgbar = R.id.buypin_payonline_pgbar;
    public static final int buypin_payonline_text_openlink = R.id.buypin_payonline_text_openlink;
    public static final int buypin_payonline_webview = R.id.buypin_payonline_webview;
    public static final int buypinpayonline_image_close = R.id.buypinpayonline_image_close;
    public static final int buypinwithbank_image_back = R.id.buypinwithbank_image_back;
    /**
     * Home ids: app bar, toolbar, navigation view, and the start button, which has its own
     * separate ripple view id.
     */
    public static final int home_app_bar = R.id.home_app_bar;
    public static final int home_fragment_button_start = R.id.home_fragment_button_start;
    public static final int home_fragment_ripple_for_button = R.id.home_fragment_ripple_for_button;
    public static final int home_nav_view = R.id.home_nav_view;
    public static final int home_tool_bar = R.id.home_tool_bar;
    /**
     * Instructions ids: a postutme text, and a separate key text and value text for the school.
     */
    public static final int instructions_text_postutme = R.id.instructions_text_postutme;
    public static final int instructions_text_school_key = R.id.instructions_text_school_key;
    public static final int instructions_text_school_value = R.id.instructions_text_school_value;
    /**
     * Onboarding ids: base layout, view pager and its dots indicator, skip and start buttons, and
     * the image, title and subtitle texts.
     */
    public static final int onboarding_base_layout = R.id.onboarding_base_layout;
    public static final int onboarding_button_skip = R.id.onboarding_button_skip;
    public static final int onboarding_button_start = R.id.onboarding_button_start;
    public static final int onboarding_dots_indicator = R.id.onboarding_dots_indicator;
    public static final int onboarding_image = R.id.onboarding_image;
    public static final int onboarding_text_subtitle = R.id.onboarding_text_subtitle;
    public static final int onboarding_text_title = R.id.onboarding_text_title;
    public static final int onboarding_view_pager = R.id.onboarding_view_pager;
    public static final int splash_base_layout = R.id.splash_base_layout;
    /**
     * Subject selection ids: the back image, the RecyclerView, and the image and subject text that
     * each list item carries.
     */
    public static final int subject_selection_image_back = R.id.subject_selection_image_back;
    public static final int subject_selection_item_image = R.id.subject_selection_item_image;
    public static final int subject_selection_item_subject_text = R.id.subject_selection_item_subject_text;
    public static final int subject_selection_recyclerview = R.id.subject_selection_recyclerview;
    /**
     * Test screen ids: submit button, progress bar, RecyclerView, subject text and time text.
     */
    public static final int test_button_submit = R.id.test_button_submit;
    public static final int test_progressbar = R.id.test_progressbar;
    /**
     * A question design has five options, A to E, and each option has both a view id and a
     * separate label id. It also has ids for the question number, the question text and the radio
     * group that holds the options.
     */
    public static final int test_question_design_question = R.id.test_question_design_question;
    public static final int test_question_design_question_no = R.id.test_question_design_question_no;
    public static final int test_question_design_question_optionA = R.id.test_question_design_question_optionA;
    public static final int test_question_design_question_optionALabel = R.id.test_question_design_question_optionALabel;
    public static final int test_question_design_question_optionB = R.id.test_question_design_question_optionB;
    public static final int test_question_design_question_optionBLabel = R.id.test_question_design_question_optionBLabel;
    public static final int test_question_design_question_optionC = R.id.test_question_design_question_optionC;
    public static final int test_question_design_question_optionCLabel = R.id.test_question_design_question_optionCLabel;
    public static final int test_question_design_question_optionD = R.id.test_question_design_question_optionD;
    public static final int test_question_design_question_optionDLabel = R.id.test_question_design_question_optionDLabel;
    public static final int test_question_design_question_optionE = R.id.test_question_design_question_optionE;
    public static final int test_question_design_question_optionELabel = R.id.test_question_design_question_optionELabel;
    public static final int test_question_design_radiogroup = R.id.test_question_design_radiogroup;
    public static final int test_recyclerview = R.id.test_recyclerview;
    /**
     * Result correction ids: the rate-us and take-another-test buttons and the
     * another-question-set text. Each correction also has a question number text, a WebView, label
     * and value texts for your answer and for the explanation, and a single value text for the
     * correct answer.
     */
    public static final int test_result_correction_button_rate_us = R.id.test_result_correction_button_rate_us;
    public static final int test_result_correction_button_take_another_test = R.id.test_result_correction_button_take_another_test;
    public static final int test_result_correction_design_text_question_number = R.id.test_result_correction_design_text_question_number;
    public static final int test_result_correction_design_webview = R.id.test_result_correction_design_webview;
    public static final int test_result_correction_text_correct_answer_value = R.id.test_result_correction_text_correct_answer_value;
    public static final int test_result_correction_text_explanation_label = R.id.test_result_correction_text_explanation_label;
    public static final int test_result_correction_text_explanation_value = R.id.test_result_correction_text_explanation_value;
    public static final int test_result_correction_text_your_answer_label = R.id.test_result_correction_text_your_answer_label;
    public static final int test_result_correction_text_your_answer_value = R.id.test_result_correction_text_your_answer_value;
    public static final int test_result_corrections_text_another_question_set = R.id.test_result_corrections_text_another_question_set;
    public static final int test_text_subject = R.id.test_text_subject;
    public static final int test_text_time = R.id.test_text_time;
}
