/*
 * Typed WorkerAssistedFactory contract through which the maintenance mode worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface MaintenanceModeWorker_AssistedFactory extends WorkerAssistedFactory {
}
