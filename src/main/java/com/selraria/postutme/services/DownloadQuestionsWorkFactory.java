package com.selraria.postutme.services;

import com.selraria.postutme.repository.ExamRepository;

import dagger.internal.Factory;

/**
 * Each get() builds a new DownloadQuestionsWork.DownloadQuestionsWorkFactory around the current ExamRepository from the
 * provider.
 */
public final class DownloadQuestionsWorkFactory implements Factory<DownloadQuestionsWork.DownloadQuestionsWorkFactory> {
  private final javax.inject.Provider<ExamRepository> provider;

  public DownloadQuestionsWorkFactory(javax.inject.Provider<ExamRepository> provider) {
    this.provider = provider;
  }

  @Override
  public DownloadQuestionsWork.DownloadQuestionsWorkFactory get() {
    return newInstance(provider.get());
  }

  public static DownloadQuestionsWorkFactory create(javax.inject.Provider<ExamRepository> provider) {
    return new DownloadQuestionsWorkFactory(provider);
  }

  public static DownloadQuestionsWork.DownloadQuestionsWorkFactory newInstance(ExamRepository provider) {
    return new DownloadQuestionsWork.DownloadQuestionsWorkFactory(provider);
  }
}
