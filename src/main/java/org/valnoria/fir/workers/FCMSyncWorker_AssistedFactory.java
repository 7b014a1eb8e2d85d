/*
 * Typed WorkerAssistedFactory contract through which the FCM sync worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface FCMSyncWorker_AssistedFactory extends WorkerAssistedFactory {
}
