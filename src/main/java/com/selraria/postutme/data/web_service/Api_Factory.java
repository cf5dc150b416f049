/*
 * Builds Api instances for Dagger from two providers, one for QuestionService and one for
 * LoginService. get() asks each provider for its value on every call and passes both to
 * newInstance, so each call constructs a new Api. create is the static entry point for building
 * the factory itself.
 */
package com.selraria.postutme.data.web_service;

import com.selraria.postutme.data.web_service.Services.LoginService;
import com.selraria.postutme.data.web_service.Services.QuestionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Api_Factory implements Factory<Api> {
    private final Provider<QuestionService> questionServiceProvider;
    private final Provider<LoginService> loginServiceProvider;

    @Override
    public Api get() {
        return   newInstance(questionServiceProvider.get(), loginServiceProvider.get());
    }

    public Api_Factory(Provider<QuestionService> questionServiceProvider, Provider<LoginService> loginServiceProvider) {
        super();
        this.questionServiceProvider = questionServiceProvider;
        this.loginServiceProvider = loginServiceProvider;
    }

    public static Api_Factory create(Provider<QuestionService> questionServiceProvider, Provider<LoginService> loginServiceProvider) {
        return new Api_Factory(questionServiceProvider, loginServiceProvider);
    }

    public static Api newInstance(QuestionService questionService, LoginService loginService) {
        return new Api(questionService, loginService);
    }

}
