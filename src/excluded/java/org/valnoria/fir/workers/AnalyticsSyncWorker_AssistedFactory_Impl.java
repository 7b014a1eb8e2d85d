/*
 * Builds AnalyticsSyncWorker instances through the WorkerAssistedFactory contract, using only the
 * context and worker parameters that the caller of create passes in.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class AnalyticsSyncWorker_AssistedFactory_Impl implements AnalyticsSyncWorker_AssistedFactory {
  private final AnalyticsSyncWorker_Factory delegateFactory;

  AnalyticsSyncWorker_AssistedFactory_Impl(AnalyticsSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call constructs a new worker object, so no worker instance is shared between calls.
   */
  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    // The analytics worker needs no injected dependencies.
    return new AnalyticsSyncWorker(context, workerParameters);
  }
}
