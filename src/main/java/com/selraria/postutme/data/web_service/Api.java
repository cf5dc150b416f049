package com.selraria.postutme.data.web_service;

import com.selraria.postutme.data.web_service.Request.LoginRequest;
import com.selraria.postutme.data.web_service.Response.LoginResponse;
import com.selraria.postutme.data.web_service.Response.QuestionResponse;
import com.selraria.postutme.data.web_service.Services.LoginService;
import com.selraria.postutme.data.web_service.Services.QuestionService;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Thin wrapper that passes each call to the matching service; the Continuation parameter means
 * these are called as Kotlin suspend functions.
 */
public final class Api {
   private QuestionService questionService;

   public final QuestionService getQuestionService() {
      return this.questionService;
   }

   public final void setQuestionService(QuestionService questionService) {
      this.questionService = questionService;
   }

   private LoginService loginService;

   public final LoginService getLoginService() {
      return this.loginService;
   }

   public final void setLoginService(LoginService loginService) {
      this.loginService = loginService;
   }

   public Api(QuestionService questionService, LoginService loginService) {
      super();
      this.questionService = questionService;
      this.loginService = loginService;
   }

   /**
    * The returned Object is the service's coroutine result or a suspension marker, passed back
    * unchanged.
    */
   public final Object downloadDiplomaQuestions(int subject_id, int page, int size, Continuation<? super List<QuestionResponse>> continuation) {
      return questionService.downloadDiplomaQuestions(subject_id, page, size, continuation);
   }

   public final Object downloadQuestions(int subject_id, int page, int size, Continuation<? super List<QuestionResponse>> continuation) {
      return questionService.downloadQuestions(subject_id, page, size, continuation);
   }

   /**
    * This overload selects questions by exam type string instead of subject id; page and size are
    * passed through as given.
    */
   public final Object downloadQuestions(String exam_type, int page, int size, Continuation<? super List<QuestionResponse>> continuation) {
      return questionService.downloadQuestions(exam_type, page, size, continuation);
   }

   public final Object downloadUtmeQuestions(int subject_id, int page, int size, Continuation<? super List<QuestionResponse>> continuation) {
      return questionService.downloadUtmeQuestions(subject_id, page, size, continuation);
   }

   /**
    * Login goes through loginService; the services can be replaced through the setters at any
    * time, so calls use whichever is current.
    */
   public final Object loginUser(LoginRequest loginRequest, Continuation<? super LoginResponse> continuation) {
      return this.loginService.login(loginRequest, continuation);
   }

}
