package com.selraria.postutme.di;

import com.selraria.postutme.data.local_database.AppDatabase;
import com.selraria.postutme.data.local_database.dao.OptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Named for categories but gives the OptionDao from the shared database.
 */
public final class CategoryDaoFactory implements Factory<OptionDao> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public CategoryDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OptionDao get() {
    return proxyProvideCategoryDao(module, databaseProvider.get());
  }

  public static CategoryDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new CategoryDaoFactory(module, databaseProvider);
  }

  public static OptionDao proxyProvideCategoryDao(AppModule instance, AppDatabase mAppDatabase) {
    // Throws if the module returns null.
    return Preconditions.checkNotNull(instance.provideCategoryDao(mAppDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
