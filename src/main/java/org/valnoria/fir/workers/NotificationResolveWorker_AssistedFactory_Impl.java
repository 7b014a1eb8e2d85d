/*
 * Adapts NotificationResolveWorker_Factory to the WorkerAssistedFactory contract. create forwards
 * the context and parameters to the delegate, which supplies the four injected dependencies.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class NotificationResolveWorker_AssistedFactory_Impl implements NotificationResolveWorker_AssistedFactory {
  private final NotificationResolveWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  NotificationResolveWorker_AssistedFactory_Impl(
      NotificationResolveWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }
}
