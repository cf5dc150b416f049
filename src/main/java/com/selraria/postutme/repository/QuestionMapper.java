/*
 * Turns web question responses into the local Question, Option and Answer records. They are
 * returned as three lists in that fixed order, so callers take index 0 for questions, 1 for
 * options and 2 for answers. INSTANCE is the single object, since the constructor is private.
 */
package com.selraria.postutme.repository;

import com.selraria.postutme.data.local_database.question.Answer;
import com.selraria.postutme.data.local_database.question.Option;
import com.selraria.postutme.data.local_database.question.Question;
import com.selraria.postutme.data.web_service.Response.Options;
import com.selraria.postutme.data.web_service.Response.QuestionResponse;

import java.util.ArrayList;
import java.util.List;

public final class QuestionMapper {

    public static final QuestionMapper INSTANCE = new QuestionMapper();

    private QuestionMapper() {}

    public final List<List<Object>> toEntities(List<QuestionResponse> questionResponseList) {
        // A null list throws here before any work; an empty list yields three empty lists.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(questionResponseList, "questionResponseList");

        List<Question> questionList = new ArrayList<>();
        List<Option> optionList = new ArrayList<>();
        List<Answer> answerList = new ArrayList<>();

        Question question;
        Option option;
        Answer answer;

        for (QuestionResponse questionResponse : questionResponseList) {
            question = new Question(
                questionResponse.getId(),
                questionResponse.getQuestion(),
                questionResponse.getSubject_id(),
                questionResponse.getYear_tags(),
                questionResponse.getExplanation()
            );

            /* Questions without answer data are skipped */
            if (questionResponse.getAnswerData() == null) {
                // The skip comes before anything is added, so such a question contributes no
                // question, answer or option entry. Example: three responses where only the second
                // lacks answer data give two questions, two answers and the options of the first
                // and third.
                continue;
            }

            // The answer reuses the question's explanation.
            answer =  new Answer(
                questionResponse.getAnswerData().getQuestion_id(),
                questionResponse.getAnswerData().getOption_id(),
                questionResponse.getAnswerData().getOption_text(),
                questionResponse.getExplanation()
            );

            questionList.add(question);
            answerList.add(answer);

            for (Options options : questionResponse.getOptions()) {
                option = new Option(
                    options.getId(),
                    options.getQuestion_id(),
                    options.getQuestion_option()
                );
                optionList.add(option);
            }
        }
        return kotlin.collections.CollectionsKt.listOf(new List[]{questionList, optionList, answerList});
    }

}
