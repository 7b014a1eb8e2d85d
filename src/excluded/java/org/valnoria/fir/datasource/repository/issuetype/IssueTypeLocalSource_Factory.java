/*
 * Builds a new IssueTypeLocalSource on each get() call, passing in the MainDatabaseWrapper that
 * the stored provider returns; that provider is asked again on every call.
 */
package org.valnoria.fir.datasource.repository.issuetype;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.database.MainDatabaseWrapper;

public final class IssueTypeLocalSource_Factory implements Provider {
  private Provider databaseManagerProvider;

  public IssueTypeLocalSource_Factory(Provider databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public final Object get() {
    return new IssueTypeLocalSource((MainDatabaseWrapper) this.databaseManagerProvider.get());
  }
}
