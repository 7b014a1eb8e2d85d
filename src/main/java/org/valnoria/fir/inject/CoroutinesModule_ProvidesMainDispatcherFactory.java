package org.valnoria.fir.inject;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class CoroutinesModule_ProvidesMainDispatcherFactory implements Provider {
  @Override
  public final Object get() {
    CoroutinesModule coroutinesModule = CoroutinesModule.INSTANCE;
    coroutinesModule.getClass();
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    // The main dispatcher comes from Dispatchers.getMain() (on Android, a HandlerContext). The
    // null check below makes get() throw instead of returning null.
    CoroutineDispatcher mainDispatcher = Dispatchers.getMain();
    Preconditions.checkNotNullFromProvides(mainDispatcher);
    return mainDispatcher;
  }

  /**
   * Lazily created single factory instance, built on first access to this holder.
   */
  public static final class InstanceHolder {
    static final CoroutinesModule_ProvidesMainDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesMainDispatcherFactory();
  }
}
