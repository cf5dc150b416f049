/*
 * Supplies ExamRepository objects to the injection graph from four providers: the web Api and the
 * question, option and answer DAOs. create wraps the providers in a factory, get draws one value
 * from each and hands them to newInstance, and newInstance is the single place that calls the
 * ExamRepository constructor.
 */
package com.selraria.postutme.repository;

import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.web_service.Api;

/**
 * Builds an ExamRepository; each get() makes a new instance from fresh provider
 * values.
 */
public final class ExamRepositoryFactory implements dagger.internal.Factory<ExamRepository> {

    private final javax.inject.Provider<Api> apiProvider;

    private final javax.inject.Provider<QuestionDao> questionDaoProvider;

    private final javax.inject.Provider<OptionDao> optionDaoProvider;

    private final javax.inject.Provider<AnswerDao> answerDaoProvider;

    public ExamRepositoryFactory(javax.inject.Provider<Api> apiProvider,
        javax.inject.Provider<QuestionDao> questionDaoProvider, javax.inject.Provider<OptionDao> optionDaoProvider,
        javax.inject.Provider<AnswerDao> answerDaoProvider) {

        this.apiProvider = apiProvider;
        this.questionDaoProvider = questionDaoProvider;
        this.optionDaoProvider = optionDaoProvider;
        this.answerDaoProvider = answerDaoProvider;
    }

    /**
     * Lets callers that already hold the four dependencies build a repository without providers;
     * the arguments pass straight through, in the same order, to the ExamRepository constructor.
     */
    public static ExamRepository newInstance(Api api,
        QuestionDao questionDao, OptionDao optionDao, AnswerDao answerDao) {

        return new ExamRepository(api, questionDao, optionDao, answerDao);
    }

    public static ExamRepositoryFactory create(javax.inject.Provider<Api> apiProvider,
        javax.inject.Provider<QuestionDao> questionDaoProvider, javax.inject.Provider<OptionDao> optionDaoProvider,
        javax.inject.Provider<AnswerDao> answerDaoProvider) {

        return new ExamRepositoryFactory(apiProvider, questionDaoProvider, optionDaoProvider, answerDaoProvider);
    }

    @Override
    public ExamRepository get() {
        // Providers are queried in the order api, question, option, answer; whether calls share
        // objects depends on each provider's own scoping.
        return newInstance(apiProvider.get(), questionDaoProvider.get(),
            optionDaoProvider.get(), answerDaoProvider.get());
    }

}
