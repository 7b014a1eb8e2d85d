/*
 * Adapts FacilitySyncWorker_Factory to the WorkerAssistedFactory contract. create forwards the
 * context and parameters untouched to the delegate, which adds the injected dependencies.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class FacilitySyncWorker_AssistedFactory_Impl implements FacilitySyncWorker_AssistedFactory {
  private final FacilitySyncWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  FacilitySyncWorker_AssistedFactory_Impl(FacilitySyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }
}
