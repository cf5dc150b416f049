package com.selraria.postutme;

import com.selraria.postutme.factory.AppWorkerFactory;

public final class ApplicationMembersInjector implements dagger.MembersInjector<FaceyourbookApplication>  {
  /**
   * Writes the field directly, so it is null until injection runs.
   */
  public static void injectWorkerFactory(FaceyourbookApplication instance,
      AppWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  @Override
  public void injectMembers(FaceyourbookApplication instance) {
    // No providers are held here; injection goes through the static inject methods.
  }
}
