/*
 * Exposes the WorkManager returned by AppModule.provideWorkManager, which takes no arguments, and
 * throws a NullPointerException with the message below if the module returns null.
 */
package org.valnoria.fir.inject;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final AppModule module;

  public AppModule_ProvideWorkManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WorkManager get() {
    return Preconditions.checkNotNull(module.provideWorkManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds only the module, so each create() call wraps it in a new factory.
   */
  public static Factory<WorkManager> create(AppModule module) {
    return new AppModule_ProvideWorkManagerFactory(module);
  }
}
