package org.valnoria.fir.inject;

import dagger.internal.Provider;

import kotlin.collections.MapsKt__MapsJVMKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class CoroutinesModule_ProvidesMainDispatcherFactory implements Provider {
  @Override
  public final Object get() {
    CoroutinesModule coroutinesModule = CoroutinesModule.INSTANCE;
    coroutinesModule.getClass();
    DefaultScheduler defaultDispatcher = Dispatchers.Default;
    // The main dispatcher is a HandlerContext from MainDispatcherLoader. The null check below
    // makes get() throw instead of returning null.
    HandlerContext mainDispatcher = MainDispatcherLoader.dispatcher;
    MapsKt__MapsJVMKt.checkNotNullFromProvides(mainDispatcher);
    return mainDispatcher;
  }

  /**
   * Lazily created single factory instance, built on first access to this holder.
   */
  public static final class InstanceHolder {
    static final CoroutinesModule_ProvidesMainDispatcherFactory INSTANCE = new CoroutinesModule_ProvidesMainDispatcherFactory();
  }
}
