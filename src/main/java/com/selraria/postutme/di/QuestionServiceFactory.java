package com.selraria.postutme.di;

import com.selraria.postutme.data.web_service.Services.QuestionService;

/**
 * Resolves the j.u provider on each get(), then has the module build the QuestionService from it.
 */
public final class QuestionServiceFactory implements e.d.d_2<QuestionService> {
  private final AppModule module;

  private final f.a.a<j.u> retrofit;

  public QuestionServiceFactory(AppModule module, f.a.a<j.u> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  @Override
  public QuestionService get() {
    return provideQuestionService(module, retrofit.get());
  }

  public static QuestionService provideQuestionService(AppModule instance, j.u retrofit) {
    // A null service from the module is rejected here with this message instead of being passed to
    // callers.
    return e.d.h_2.a(instance.provideQuestionService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QuestionServiceFactory create(AppModule module, f.a.a<j.u> retrofit) {
    return new QuestionServiceFactory(module, retrofit);
  }
}
