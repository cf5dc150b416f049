package com.selraria.postutme.di;

import com.selraria.postutme.data.local_database.AppDatabase;
import com.selraria.postutme.data.local_database.dao.SessionDao;

/**
 * Supplies the SessionDao; each get() resolves the database provider, then calls the module.
 */
public final class SecondDaoFactory implements dagger.internal.Factory<SessionDao> {
  private final AppModule module;

  private final javax.inject.Provider<AppDatabase> database;

  public SecondDaoFactory(AppModule module, javax.inject.Provider<AppDatabase> database) {
    this.module = module;
    this.database = database;
  }

  @Override
  public SessionDao get() {
    return provideSecondDao(module, database.get());
  }

  public static SessionDao provideSecondDao(AppModule instance, AppDatabase database) {
    // The module's provideSessionDao must return non-null, otherwise this call fails with the
    // message shown.
    return dagger.internal.Preconditions.checkNotNull(instance.provideSessionDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SecondDaoFactory create(AppModule module, javax.inject.Provider<AppDatabase> database) {
    return new SecondDaoFactory(module, database);
  }
}
