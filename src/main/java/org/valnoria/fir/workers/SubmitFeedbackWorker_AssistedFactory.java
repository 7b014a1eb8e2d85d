/*
 * Typed WorkerAssistedFactory contract through which the submit feedback worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SubmitFeedbackWorker_AssistedFactory extends WorkerAssistedFactory {
}
