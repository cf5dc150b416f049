package com.selraria.postutme.repository;

import android.content.SharedPreferences;

import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.local_database.dao.SessionDao;

/**
 * Builds a SessionRepository despite its name; the user provider is passed on as the SessionDao.
 */
public final class SettingsRepositoryFactory implements dagger.internal.Factory<SessionRepository> {

    private final javax.inject.Provider<SharedPreferences> preferencesProvider;

    private final javax.inject.Provider<SessionDao> userDaoProvider;

    private final javax.inject.Provider<QuestionDao> questionDaoProvider;

    private final javax.inject.Provider<OptionDao> optionDaoProvider;

    private final javax.inject.Provider<AnswerDao> answerDaoProvider;

    public SettingsRepositoryFactory(javax.inject.Provider<SharedPreferences> preferencesProvider,
        javax.inject.Provider<SessionDao> userDaoProvider, javax.inject.Provider<QuestionDao> questionDaoProvider,
        javax.inject.Provider<OptionDao> optionDaoProvider, javax.inject.Provider<AnswerDao> answerDaoProvider) {

        this.preferencesProvider = preferencesProvider;
        this.userDaoProvider = userDaoProvider;
        this.questionDaoProvider = questionDaoProvider;
        this.optionDaoProvider = optionDaoProvider;
        this.answerDaoProvider = answerDaoProvider;
    }

    public static SessionRepository newInstance(SharedPreferences preferences,
        SessionDao sessionDao, QuestionDao questionDao, OptionDao optionDao,
        AnswerDao answerDao) {

        return new SessionRepository(preferences, sessionDao, questionDao, optionDao, answerDao);
    }

    public static SettingsRepositoryFactory create(javax.inject.Provider<SharedPreferences> preferencesProvider,
        javax.inject.Provider<SessionDao> userDaoProvider, javax.inject.Provider<QuestionDao> questionDaoProvider,
        javax.inject.Provider<OptionDao> optionDaoProvider, javax.inject.Provider<AnswerDao> answerDaoProvider) {

        return new SettingsRepositoryFactory(preferencesProvider, userDaoProvider,
            questionDaoProvider, optionDaoProvider, answerDaoProvider);
    }

    @Override
    public SessionRepository get() {
        // Argument order must match the SessionRepository constructor: preferences, session dao,
        // question, option, answer daos.
        return newInstance(preferencesProvider.get(), userDaoProvider.get(),
            questionDaoProvider.get(), optionDaoProvider.get(), answerDaoProvider.get());
    }

}
