/*
 * Retrofit interface for fetching pages of questions. Each call is a GET whose arguments become
 * query-string values, and whose JSON reply is converted into a list of QuestionResponse.
 */
package com.selraria.postutme.data.web_service.Services

import com.selraria.postutme.data.web_service.Response.QuestionResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface QuestionService {

    @GET("retrieve_questions.php")
    suspend fun downloadQuestions(
        @Query("school_id") schoolId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<QuestionResponse>

    /**
     * Pages by the id of the last question already held, not by an offset.
     */
    @GET("retrieve_utme_questions.php")
    suspend fun downloadUtmeQuestions(
        @Query("school_id") schoolId: Int,
        @Query("last_question_id") lastQuestionId: Int,
        @Query("limit") limit: Int
    ): List<QuestionResponse>

    @GET("diploma/questions")
    suspend fun downloadDiplomaQuestions(
        @Query("school_id") schoolId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<QuestionResponse>

    /**
     * Shares its Kotlin name with the school_id GET above; the two overloads differ only by an Int
     * or a String first parameter, and they call different paths.
     */
    @GET("putme/questions")
    suspend fun downloadQuestions(
        @Query("school_name") schoolName: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): List<QuestionResponse>

}
