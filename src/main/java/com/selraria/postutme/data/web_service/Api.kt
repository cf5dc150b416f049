package com.selraria.postutme.data.web_service

import com.selraria.postutme.data.web_service.Request.LoginRequest
import com.selraria.postutme.data.web_service.Response.LoginResponse
import com.selraria.postutme.data.web_service.Response.QuestionResponse
import com.selraria.postutme.data.web_service.Services.LoginService
import com.selraria.postutme.data.web_service.Services.QuestionService

/**
 * Thin wrapper that passes each call to the matching service; these are called as Kotlin suspend
 * functions.
 */
class Api(var questionService: QuestionService, var loginService: LoginService) {

    /**
     * The result is the service's coroutine result, passed back unchanged.
     */
    suspend fun downloadDiplomaQuestions(school_id: Int, offset: Int, limit: Int): List<QuestionResponse> {
        // Diploma questions use offset paging, like the Int overload of downloadQuestions.
        return questionService.downloadDiplomaQuestions(school_id, offset, limit)
    }

    /**
     * Both downloadQuestions overloads share this name; an Int first argument goes to
     * retrieve_questions.php, a String to putme/questions.
     */
    suspend fun downloadQuestions(school_id: Int, offset: Int, limit: Int): List<QuestionResponse> {
        return questionService.downloadQuestions(school_id, offset, limit)
    }

    /**
     * This overload selects questions by school name string instead of school id; offset and limit are
     * passed through as given.
     */
    suspend fun downloadQuestions(school_name: String, offset: Int, limit: Int): List<QuestionResponse> {
        return questionService.downloadQuestions(school_name, offset, limit)
    }

    /**
     * The second argument is a last question id, not an offset; it is sent as last_question_id.
     */
    suspend fun downloadUtmeQuestions(school_id: Int, last_question_id: Int, limit: Int): List<QuestionResponse> {
        return questionService.downloadUtmeQuestions(school_id, last_question_id, limit)
    }

    /**
     * Login goes through loginService; the services can be replaced through the setters at any
     * time, so calls use whichever is current.
     */
    suspend fun loginUser(loginRequest: LoginRequest): LoginResponse {
        return this.loginService.login(loginRequest)
    }

}
