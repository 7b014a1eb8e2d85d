/*
 * Adapts RemoteConfigSyncWorker_Factory to the WorkerAssistedFactory contract. create passes the
 * context and parameters straight to the delegate, which adds the remote config dependency.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class RemoteConfigSyncWorker_AssistedFactory_Impl implements RemoteConfigSyncWorker_AssistedFactory {
  private final RemoteConfigSyncWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  RemoteConfigSyncWorker_AssistedFactory_Impl(RemoteConfigSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }
}
