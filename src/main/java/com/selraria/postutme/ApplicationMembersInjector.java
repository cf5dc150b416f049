package com.selraria.postutme;

import com.selraria.postutme.factory.AppWorkerFactory;

public final class ApplicationMembersInjector implements e.b<FaceyourbookApplication>  {
  /**
   * Writes the field directly, so it is null until injection runs.
   */
  public static void injectWorkerFactory(FaceyourbookApplication instance,
      AppWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
