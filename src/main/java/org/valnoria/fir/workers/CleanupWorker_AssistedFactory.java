/*
 * Typed WorkerAssistedFactory contract through which the cleanup worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CleanupWorker_AssistedFactory extends WorkerAssistedFactory {
}
