/*
 * Supplies SessionDao to the Dagger graph in the same way as the other DAO factories: get()
 * resolves the AppDatabase provider and delegates to the static provideSessionDao, which asks the
 * module for the DAO and rejects a null result with an exception.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.data.local_database.AppDatabase;
import com.selraria.postutme.data.local_database.dao.SessionDao;

public final class SessionDaoFactory implements dagger.internal.Factory<SessionDao> {
  private final AppModule module;

  private final javax.inject.Provider<AppDatabase> database;

  public SessionDaoFactory(AppModule module, javax.inject.Provider<AppDatabase> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public SessionDao get() {
    return provideSessionDao(module, database.get());
  }

  public static SessionDao provideSessionDao(AppModule instance, AppDatabase database) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSessionDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionDaoFactory create(AppModule module, javax.inject.Provider<AppDatabase> database) {
    return new SessionDaoFactory(module, database);
  }
}
