/*
 * Supplies the kotlinx IO coroutine dispatcher through the static providesIODispatcher() and
 * through get(), which delegates to it, so both paths return the same dispatcher after the same
 * null check.
 */
package org.valnoria.fir.inject;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutinesModule_ProvidesIODispatcherFactory implements Provider {
  /**
   * The static method lets callers get the IO dispatcher without a factory instance.
   */
  public static CoroutineDispatcher providesIODispatcher() {
    CoroutinesModule coroutinesModule = CoroutinesModule.INSTANCE;
    coroutinesModule.getClass();
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    // Throws rather than letting a null IO dispatcher reach callers.
    Preconditions.checkNotNullFromProvides(ioDispatcher);
    return ioDispatcher;
  }

  @Override
  public final Object get() {
    return providesIODispatcher();
  }

  /**
   * Holds one stateless factory instance, created when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    static final CoroutinesModule_ProvidesIODispatcherFactory INSTANCE = new CoroutinesModule_ProvidesIODispatcherFactory();
  }
}
