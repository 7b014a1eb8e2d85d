/*
 * Typed WorkerAssistedFactory contract through which the sync issues worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SyncIssuesWorker_AssistedFactory extends WorkerAssistedFactory {
}
