package com.selraria.postutme.services;

import com.selraria.postutme.repository.ExamRepository;

import e.d.d_2;

/**
 * Each get() builds a new DownloadQuestionsWork.Factory around the current ExamRepository from the
 * provider.
 */
public final class DownloadQuestionsWorkFactory implements d_2<DownloadQuestionsWork.Factory> {
  private final f.a.a<ExamRepository> provider;

  public DownloadQuestionsWorkFactory(f.a.a<ExamRepository> provider) {
    this.provider = provider;
  }

  @Override
  public DownloadQuestionsWork.Factory get() {
    return newInstance(provider.get());
  }

  public static DownloadQuestionsWorkFactory create(f.a.a<ExamRepository> provider) {
    return new DownloadQuestionsWorkFactory(provider);
  }

  public static DownloadQuestionsWork.Factory newInstance(ExamRepository provider) {
    return new DownloadQuestionsWork.Factory(provider);
  }
}
