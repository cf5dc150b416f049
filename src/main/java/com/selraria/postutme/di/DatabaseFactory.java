/*
 * Supplies the Room AppDatabase by taking the Application from its provider on each get and
 * passing it to AppModule.provideAppDatabase. The static proxy turns a null result into a
 * NullPointerException.
 */
package com.selraria.postutme.di;

import android.app.Application;

import com.selraria.postutme.data.local_database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // Every get builds a new database through Room. A single shared database exists only because
    // the component wraps this factory in DoubleCheck.
    return proxyProvideDatabase(module, applicationProvider.get());
  }

  public static DatabaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase proxyProvideDatabase(AppModule instance, Application mApplication) {
    return Preconditions.checkNotNull(instance.provideAppDatabase(mApplication), "Cannot return null from a non-@Nullable @Provides method");
  }
}
