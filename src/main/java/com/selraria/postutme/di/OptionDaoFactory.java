/*
 * Dagger factory that builds an OptionDao on demand. get() takes an AppDatabase from the database
 * provider and passes it to the module's provideOptionDao. The static create and proxy methods let
 * component code build the factory, or call the module directly with a database it already holds.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.data.local_database.AppDatabase;
import com.selraria.postutme.data.local_database.dao.OptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives the OptionDao from the shared database.
 */
public final class OptionDaoFactory implements Factory<OptionDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public OptionDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OptionDao get() {
    // The provider is asked again on every get(); whether the same database comes back depends on
    // how that provider is scoped.
    return proxyProvideOptionDao(module, databaseProvider.get());
  }

  public static OptionDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new OptionDaoFactory(module, databaseProvider);
  }

  public static OptionDao proxyProvideOptionDao(AppModule instance, AppDatabase mAppDatabase) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideOptionDao(mAppDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
