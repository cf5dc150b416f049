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
    suspend fun downloadDiplomaQuestions(subject_id: Int, page: Int, size: Int): List<QuestionResponse> {
        return questionService.downloadDiplomaQuestions(subject_id, page, size)
    }

    suspend fun downloadQuestions(subject_id: Int, page: Int, size: Int): List<QuestionResponse> {
        return questionService.downloadQuestions(subject_id, page, size)
    }

    /**
     * This overload selects questions by exam type string instead of subject id; page and size are
     * passed through as given.
     */
    suspend fun downloadQuestions(exam_type: String, page: Int, size: Int): List<QuestionResponse> {
        return questionService.downloadQuestions(exam_type, page, size)
    }

    suspend fun downloadUtmeQuestions(subject_id: Int, page: Int, size: Int): List<QuestionResponse> {
        return questionService.downloadUtmeQuestions(subject_id, page, size)
    }

    /**
     * Login goes through loginService; the services can be replaced through the setters at any
     * time, so calls use whichever is current.
     */
    suspend fun loginUser(loginRequest: LoginRequest): LoginResponse {
        return this.loginService.login(loginRequest)
    }

}
