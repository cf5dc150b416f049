package com.selraria.postutme.repository;

import android.content.SharedPreferences;

import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.local_database.dao.SessionDao;

/**
 * Builds a SessionRepository despite its name; the user provider is passed on as the SessionDao.
 */
public final class SettingsRepositoryFactory implements e.d.d_2<SessionRepository> {

    private final f.a.a<SharedPreferences> preferencesProvider;

    private final f.a.a<SessionDao> userDaoProvider;

    private final f.a.a<QuestionDao> questionDaoProvider;

    private final f.a.a<OptionDao> optionDaoProvider;

    private final f.a.a<AnswerDao> answerDaoProvider;

    public SettingsRepositoryFactory(f.a.a<SharedPreferences> preferencesProvider,
        f.a.a<SessionDao> userDaoProvider, f.a.a<QuestionDao> questionDaoProvider,
        f.a.a<OptionDao> optionDaoProvider, f.a.a<AnswerDao> answerDaoProvider) {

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

    public static SettingsRepositoryFactory create(f.a.a<SharedPreferences> preferencesProvider,
        f.a.a<SessionDao> userDaoProvider, f.a.a<QuestionDao> questionDaoProvider,
        f.a.a<OptionDao> optionDaoProvider, f.a.a<AnswerDao> answerDaoProvider) {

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
