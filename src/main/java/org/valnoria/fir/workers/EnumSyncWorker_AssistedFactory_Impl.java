/*
 * Adapts EnumSyncWorker_Factory to the WorkerAssistedFactory contract. create sends the context
 * and parameters straight to the delegate, which adds the three injected dependencies.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class EnumSyncWorker_AssistedFactory_Impl implements EnumSyncWorker_AssistedFactory {
  private final EnumSyncWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  EnumSyncWorker_AssistedFactory_Impl(EnumSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }
}
