/*
 * Adapts MaintenanceModeWorker_Factory to the WorkerAssistedFactory contract. create hands the
 * context and parameters to the delegate, which attaches the maintenance mode repository.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class MaintenanceModeWorker_AssistedFactory_Impl implements MaintenanceModeWorker_AssistedFactory {
  private final MaintenanceModeWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  MaintenanceModeWorker_AssistedFactory_Impl(MaintenanceModeWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }
}
