/*
 * Constructs IssueLocalSource instances from the database wrapper and a WorkScheduler, both pulled
 * from their providers at the moment get() runs.
 */
package org.valnoria.fir.datasource.repository.issue;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.database.MainDatabaseWrapper;
import org.valnoria.fir.workers.WorkScheduler;

public final class IssueLocalSource_Factory implements Provider<IssueLocalSource> {
  private final Provider<MainDatabaseWrapper> databaseManagerProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public IssueLocalSource_Factory(Provider<MainDatabaseWrapper> databaseManagerProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public IssueLocalSource get() {
    // The database goes first and the scheduler second, matching the constructor. Dependencies are
    // not memoized, so each call resolves them again.
    return new IssueLocalSource(databaseManagerProvider.get(), workSchedulerProvider.get());
  }
}
