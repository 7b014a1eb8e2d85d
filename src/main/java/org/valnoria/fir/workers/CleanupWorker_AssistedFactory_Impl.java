/*
 * Adapts CleanupWorker_Factory to the WorkerAssistedFactory contract. create passes the context
 * and parameters unchanged to the delegate, and the delegate adds the injected dependencies.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class CleanupWorker_AssistedFactory_Impl implements CleanupWorker_AssistedFactory {
  private final CleanupWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  CleanupWorker_AssistedFactory_Impl(CleanupWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }
}
