/*
 * Typed WorkerAssistedFactory contract through which the remote config sync worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface RemoteConfigSyncWorker_AssistedFactory extends WorkerAssistedFactory {
}
