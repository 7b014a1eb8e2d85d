/*
 * Keeps one shared instance, created when the nested holder class is first used.
 */
package org.valnoria.fir.workers;

public final class AnalyticsSyncWorker_Factory {
  public static final class InstanceHolder {
    static final AnalyticsSyncWorker_Factory INSTANCE = new AnalyticsSyncWorker_Factory();
  }
}
