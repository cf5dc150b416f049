/*
 * Supplies the OkHttp Cache by taking the Application from its provider on each get and passing it
 * to AppModule.provideCache; the static proxy rejects a null result. provideCache makes a new
 * Cache on every call, so there is a single Cache only because the component wraps this factory in
 * DoubleCheck.
 */
package com.selraria.postutme.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public CacheFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return proxyProvideCache(module, applicationProvider.get());
  }

  public static CacheFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new CacheFactory(module, applicationProvider);
  }

  public static Cache proxyProvideCache(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
