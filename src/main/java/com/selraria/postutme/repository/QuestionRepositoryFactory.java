package com.selraria.postutme.repository;

import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.web_service.Api;

/**
 * Builds an ExamRepository despite its name; each get() makes a new instance from fresh provider
 * values.
 */
public final class QuestionRepositoryFactory implements e.d.d_2<ExamRepository> {

    private final f.a.a<Api> apiProvider;

    private final f.a.a<QuestionDao> questionDaoProvider;

    private final f.a.a<OptionDao> optionDaoProvider;

    private final f.a.a<AnswerDao> answerDaoProvider;

    public QuestionRepositoryFactory(f.a.a<Api> apiProvider,
        f.a.a<QuestionDao> questionDaoProvider, f.a.a<OptionDao> optionDaoProvider,
        f.a.a<AnswerDao> answerDaoProvider) {

        this.apiProvider = apiProvider;
        this.questionDaoProvider = questionDaoProvider;
        this.optionDaoProvider = optionDaoProvider;
        this.answerDaoProvider = answerDaoProvider;
    }

    public static ExamRepository newInstance(Api api,
        QuestionDao questionDao, OptionDao optionDao, AnswerDao answerDao) {

        return new ExamRepository(api, questionDao, optionDao, answerDao);
    }

    public static QuestionRepositoryFactory create(f.a.a<Api> apiProvider,
        f.a.a<QuestionDao> questionDaoProvider, f.a.a<OptionDao> optionDaoProvider,
        f.a.a<AnswerDao> answerDaoProvider) {

        return new QuestionRepositoryFactory(apiProvider, questionDaoProvider, optionDaoProvider, answerDaoProvider);
    }

    @Override
    public ExamRepository get() {
        // Providers are read on every call, so scoping of the dependencies is decided by whoever
        // supplies them.
        return newInstance(apiProvider.get(), questionDaoProvider.get(),
            optionDaoProvider.get(), answerDaoProvider.get());
    }

}
