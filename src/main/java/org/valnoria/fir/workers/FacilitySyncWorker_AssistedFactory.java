/*
 * Typed WorkerAssistedFactory contract through which the facility sync worker is created.
 */
package org.valnoria.fir.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface FacilitySyncWorker_AssistedFactory extends WorkerAssistedFactory {
}
