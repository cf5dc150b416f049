/*
 * Builds the Retrofit-backed QuestionService for dependency injection. The factory holds the
 * module and a Retrofit provider, and the static provideQuestionService performs the actual
 * null-checked module call.
 */
package com.selraria.postutme.di;

import com.selraria.postutme.data.web_service.Services.QuestionService;

/**
 * Resolves the retrofit2.Retrofit provider on each get(), then has the module build the QuestionService from it.
 */
public final class QuestionServiceFactory implements dagger.internal.Factory<QuestionService> {
  private final AppModule module;

  private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

  public QuestionServiceFactory(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public QuestionService get() {
    return provideQuestionService(module, retrofit.get());
  }

  public static QuestionService provideQuestionService(AppModule instance, retrofit2.Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a missing service fails at injection time rather than at first use.
    return dagger.internal.Preconditions.checkNotNull(instance.provideQuestionService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionServiceFactory create(AppModule module, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
    return new QuestionServiceFactory(module, retrofit);
  }
}
