/*
 * Feeds the dependency graph with the nested DownloadQuestionsWork factory, which needs an
 * ExamRepository to be constructed. The repository is resolved only when get() runs and is then
 * passed to newInstance. create() wires this factory from its provider, and newInstance lets code
 * build the nested factory directly.
 */
package com.selraria.postutme.services;

import com.selraria.postutme.repository.ExamRepository;

import dagger.internal.Factory;

/**
 * Each get() builds a new DownloadQuestionsWork.DownloadQuestionsWorkFactory around the current ExamRepository from the
 * provider.
 */
public final class DownloadQuestionsWorkFactory implements Factory<DownloadQuestionsWork.DownloadQuestionsWorkFactory> {
  private final javax.inject.Provider<ExamRepository> examRepositoryProvider;

  public DownloadQuestionsWorkFactory(javax.inject.Provider<ExamRepository> examRepositoryProvider) {
    this.examRepositoryProvider = examRepositoryProvider;
  }

  @Override
  public DownloadQuestionsWork.DownloadQuestionsWorkFactory get() {
    return newInstance(examRepositoryProvider.get());
  }

  public static DownloadQuestionsWorkFactory create(javax.inject.Provider<ExamRepository> examRepositoryProvider) {
    return new DownloadQuestionsWorkFactory(examRepositoryProvider);
  }

  public static DownloadQuestionsWork.DownloadQuestionsWorkFactory newInstance(ExamRepository examRepository) {
    return new DownloadQuestionsWork.DownloadQuestionsWorkFactory(examRepository);
  }
}
