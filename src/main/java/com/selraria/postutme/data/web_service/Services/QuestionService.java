package com.selraria.postutme.data.web_service.Services;

import com.selraria.postutme.data.web_service.Response.QuestionResponse;

import g.u.c_2;

import j.a0.e_2;
import j.a0.q;

import java.util.List;

public interface QuestionService {

    /**
     * Paged by offset and limit for a numeric school id; the overload at the putme path takes a
     * school name instead.
     */
    @e_2("retrieve_questions.php")
    Object downloadQuestions(
        @q("school_id") int schoolId,
        @q("offset") int offset,
        @q("limit") int limit,
        c_2<? super List<QuestionResponse>> continuation
    );

    /**
     * Paged by the last question id already held rather than by offset, so callers pass the
     * highest id they have stored.
     */
    @e_2("retrieve_utme_questions.php")
    Object downloadUtmeQuestions(
        @q("school_id") int schoolId,
        @q("last_question_id") int lastQuestionId,
        @q("limit") int limit,
        c_2<? super List<QuestionResponse>> continuation
    );

    @e_2("diploma/questions")
    Object downloadDiplomaQuestions(
        @q("school_id") int schoolId,
        @q("offset") int offset,
        @q("limit") int limit,
        c_2<? super List<QuestionResponse>> continuation
    );

    /**
     * Same name and paging as the numeric overload but a different path and a school name query,
     * so the argument type alone picks the endpoint.
     */
    @e_2("putme/questions")
    Object downloadQuestions(
        @q("school_name") String schoolName,
        @q("offset") int offset,
        @q("limit") int limit,
        c_2<? super List<QuestionResponse>> continuation
    );

}
