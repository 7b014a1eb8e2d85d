/*
 * Typed WorkerAssistedFactory contract through which the analytics sync worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface AnalyticsSyncWorker_AssistedFactory extends WorkerAssistedFactory {
}
