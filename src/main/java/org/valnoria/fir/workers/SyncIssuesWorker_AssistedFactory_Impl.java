/*
 * Adapts SyncIssuesWorker_Factory to the WorkerAssistedFactory contract. create forwards the
 * context and parameters to the delegate, which supplies the six injected dependencies.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class SyncIssuesWorker_AssistedFactory_Impl implements SyncIssuesWorker_AssistedFactory {
  private final SyncIssuesWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  SyncIssuesWorker_AssistedFactory_Impl(SyncIssuesWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }
}
