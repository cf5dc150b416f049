package com.selraria.postutme.di;

import h.d0;

/**
 * Builds j.u from the config and HTTP client providers, both resolved fresh on each get().
 */
public final class RetrofitFactory implements e.d.d_2<j.u> {
  private final AppModule module;

  private final f.a.a<d.a.c.f_2> config;

  private final f.a.a<d0> httpClient;

  public RetrofitFactory(AppModule module, f.a.a<d.a.c.f_2> config, f.a.a<d0> httpClient) {
    this.module = module;
    this.config = config;
    this.httpClient = httpClient;
  }

  @Override
  public j.u get() {
    // Config is resolved before the HTTP client; reordering changes which provider runs first.
    return provideRetrofit(module, config.get(), httpClient.get());
  }

  public static RetrofitFactory create(AppModule module, f.a.a<d.a.c.f_2> config, f.a.a<d0> httpClient) {
    return new RetrofitFactory(module, config, httpClient);
  }

  public static j.u provideRetrofit(AppModule instance, d.a.c.f_2 config,
      d0 httpClient) {
    // The module must return non-null; a null result fails here with this message.
    return e.d.h_2.a(instance.provideRetrofit(config, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
