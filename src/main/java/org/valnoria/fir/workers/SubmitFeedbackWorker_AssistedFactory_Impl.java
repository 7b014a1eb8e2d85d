/*
 * Adapts SubmitFeedbackWorker_Factory to the WorkerAssistedFactory contract. create passes the
 * context and parameters unchanged to the delegate, which adds the injected dependencies.
 */
package org.valnoria.fir.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class SubmitFeedbackWorker_AssistedFactory_Impl implements SubmitFeedbackWorker_AssistedFactory {
  private final SubmitFeedbackWorker_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can supply the delegate.
   */
  SubmitFeedbackWorker_AssistedFactory_Impl(SubmitFeedbackWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }
}
