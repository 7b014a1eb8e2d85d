/*
 * Returns the kotlinx Default coroutine dispatcher on each get() call after touching the module
 * singleton, and passes the result through Dagger's provides null check.
 */
package org.valnoria.fir.inject;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutinesModule_ProvidesDefaultDispatcherFactory implements Provider {
  @Override
  public final Object get() {
    CoroutinesModule coroutinesModule = CoroutinesModule.INSTANCE;
    coroutinesModule.getClass();
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    // Throws if the dispatcher is null, so get() never hands a null dispatcher to its consumers.
    Preconditions.checkNotNullFromProvides(defaultDispatcher);
    return defaultDispatcher;
  }

  /**
   * Holds one shared factory instance, created when InstanceHolder is first used; sharing works
   * because the factory keeps no state.
   */
  public static final class InstanceHolder {
    static final CoroutinesModule_ProvidesDefaultDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesDefaultDispatcherFactory();
  }
}
