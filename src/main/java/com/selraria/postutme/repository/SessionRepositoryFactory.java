/*
 * Supplies SessionRepository objects to the injection graph from five providers: shared
 * preferences and the session, question, option and answer DAOs. The constructor and create only
 * store the providers, so no dependency is obtained until get is called. get then reads every
 * provider once and passes the results to newInstance.
 */
package com.selraria.postutme.repository;

import android.content.SharedPreferences;

import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.local_database.dao.SessionDao;

/**
 * Builds a SessionRepository; each get() makes a new instance from fresh provider values.
 */
public final class SessionRepositoryFactory implements dagger.internal.Factory<SessionRepository> {

    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    private final javax.inject.Provider<SessionDao> sessionDaoProvider;

    private final javax.inject.Provider<QuestionDao> questionDaoProvider;

    private final javax.inject.Provider<OptionDao> optionDaoProvider;

    private final javax.inject.Provider<AnswerDao> answerDaoProvider;

    public SessionRepositoryFactory(javax.inject.Provider<SharedPreferences> preferencesProvider,
        javax.inject.Provider<SessionDao> sessionDaoProvider, javax.inject.Provider<QuestionDao> questionDaoProvider,
        javax.inject.Provider<OptionDao> optionDaoProvider, javax.inject.Provider<AnswerDao> answerDaoProvider) {

        this.preferencesProvider = preferencesProvider;
        this.sessionDaoProvider = sessionDaoProvider;
        this.questionDaoProvider = questionDaoProvider;
        this.optionDaoProvider = optionDaoProvider;
        this.answerDaoProvider = answerDaoProvider;
    }

    /**
     * Direct construction path for callers that already hold the dependencies; the parameters go
     * to the SessionRepository constructor unchanged and in the same order.
     */
    public static SessionRepository newInstance(SharedPreferences preferences,
        SessionDao sessionDao, QuestionDao questionDao, OptionDao optionDao,
        AnswerDao answerDao) {

        return new SessionRepository(preferences, sessionDao, questionDao, optionDao, answerDao);
    }

    /**
     * Static equivalent of the constructor, taking the providers in the order preferences,
     * session, question, option, answer.
     */
    public static SessionRepositoryFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider,
        javax.inject.Provider<SessionDao> sessionDaoProvider, javax.inject.Provider<QuestionDao> questionDaoProvider,
        javax.inject.Provider<OptionDao> optionDaoProvider, javax.inject.Provider<AnswerDao> answerDaoProvider) {

        return new SessionRepositoryFactory(preferencesProvider, sessionDaoProvider,
            questionDaoProvider, optionDaoProvider, answerDaoProvider);
    }

    @Override
    public SessionRepository get() {
        // Each call reads all five providers in declaration order, so a provider that throws stops
        // construction before the later providers are queried.
        return newInstance(preferencesProvider.get(), sessionDaoProvider.get(),
            questionDaoProvider.get(), optionDaoProvider.get(), answerDaoProvider.get());
    }

}
