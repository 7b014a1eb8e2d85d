/*
 * Adapts FCMSyncWorker_Factory to the WorkerAssistedFactory contract. create passes the context
 * and parameters to the delegate, which supplies the injected dependencies.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class FCMSyncWorker_AssistedFactory_Impl implements FCMSyncWorker_AssistedFactory {
  private final FCMSyncWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  FCMSyncWorker_AssistedFactory_Impl(FCMSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }
}
