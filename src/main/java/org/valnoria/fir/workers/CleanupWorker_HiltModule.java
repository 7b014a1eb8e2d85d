/*
 * Empty interface named for the cleanup worker; it declares no members.
 */
package org.valnoria.fir.workers;

public interface CleanupWorker_HiltModule {
}
