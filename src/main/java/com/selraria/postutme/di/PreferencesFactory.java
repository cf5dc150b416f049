/*
 * Supplies SharedPreferences to the Dagger graph. Each get() pulls the Application from its
 * provider and passes it to the module's provideSharedPreferences, rejecting a null result.
 * create() wires a factory for the graph, while the static providePreferences lets callers run the
 * same null-checked call without one.
 */
package com.selraria.postutme.di;

import android.app.Application;
import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final AppModule module;

  private final javax.inject.Provider<Application> application;

  public PreferencesFactory(AppModule module, javax.inject.Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(module, application.get());
  }

  public static SharedPreferences providePreferences(AppModule instance,
      Application application) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesFactory create(AppModule module, javax.inject.Provider<Application> application) {
    return new PreferencesFactory(module, application);
  }
}
