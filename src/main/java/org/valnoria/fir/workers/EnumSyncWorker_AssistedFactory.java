/*
 * Typed WorkerAssistedFactory contract through which the enum sync worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface EnumSyncWorker_AssistedFactory extends WorkerAssistedFactory {
}
