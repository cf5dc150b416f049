/*
 * Supplies the AnswerDao for injection by taking the AppDatabase from its provider on each get and
 * passing it to AppModule.provideAnswerDao. The static proxy makes that call and turns a null
 * result into a NullPointerException with a fixed message.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.data.local_database.AppDatabase;
import com.selraria.postutme.data.local_database.dao.AnswerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswerDaoFactory implements Factory<AnswerDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AnswerDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnswerDao get() {
    // Nothing is cached here; each get asks databaseProvider again. The DAO is built once only
    // because the component wraps this factory in DoubleCheck.
    return proxyProvideAnswerDao(module, databaseProvider.get());
  }

  public static AnswerDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AnswerDaoFactory(module, databaseProvider);
  }

  public static AnswerDao proxyProvideAnswerDao(AppModule instance, AppDatabase mAppDatabase) {
    return Preconditions.checkNotNull(instance.provideAnswerDao(mAppDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
