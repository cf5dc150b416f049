package com.selraria.postutme.di;

import com.selraria.postutme.data.local_database.AppDatabase;
import com.selraria.postutme.data.local_database.dao.QuestionDao;

/**
 * Each get() asks the module for a QuestionDao, resolving the database provider first.
 */
public final class DaoFactory implements e.d.d_2<QuestionDao> {
  private final AppModule module;

  private final f.a.a<AppDatabase> database;

  public DaoFactory(AppModule module, f.a.a<AppDatabase> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public QuestionDao get() {
    return provideDao(module, database.get());
  }

  public static QuestionDao provideDao(AppModule instance, AppDatabase database) {
    // The module method is named provideAnswerDao but must return a non-null QuestionDao; null
    // fails with this message.
    return e.d.h_2.a(instance.provideAnswerDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DaoFactory create(AppModule module, f.a.a<AppDatabase> database) {
    return new DaoFactory(module, database);
  }
}
