/*
 * Supplies QuestionDao to the Dagger graph by resolving the AppDatabase provider on every get()
 * and asking the module to derive the DAO from that database. create() builds the wired factory,
 * and provideQuestionDao is the static path shared by get() and any direct caller.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.data.local_database.AppDatabase;
import com.selraria.postutme.data.local_database.dao.QuestionDao;

public final class QuestionDaoFactory implements dagger.internal.Factory<QuestionDao> {
  private final AppModule module;

  private final javax.inject.Provider<AppDatabase> database;

  public QuestionDaoFactory(AppModule module, javax.inject.Provider<AppDatabase> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public QuestionDao get() {
    // Resolving the database here rather than in the constructor leaves its scoping to the
    // provider.
    return provideQuestionDao(module, database.get());
  }

  public static QuestionDao provideQuestionDao(AppModule instance, AppDatabase database) {
    // The module must return a non-null QuestionDao; null
    // fails with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideQuestionDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionDaoFactory create(AppModule module, javax.inject.Provider<AppDatabase> database) {
    return new QuestionDaoFactory(module, database);
  }
}
