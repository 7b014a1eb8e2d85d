/*
 * Typed WorkerAssistedFactory contract through which the notification resolve worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface NotificationResolveWorker_AssistedFactory extends WorkerAssistedFactory {
}
