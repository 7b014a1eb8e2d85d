/*
 * Builds an ApprovedCallingsLocalSource on demand, pulling a MainDatabaseWrapper from the injected
 * provider only when get() is called.
 */
package org.valnoria.fir.datasource.repository.access;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.database.MainDatabaseWrapper;

public final class ApprovedCallingsLocalSource_Factory implements Provider<ApprovedCallingsLocalSource> {
  private final Provider<MainDatabaseWrapper> databaseManagerProvider;

  public ApprovedCallingsLocalSource_Factory(Provider<MainDatabaseWrapper> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public ApprovedCallingsLocalSource get() {
    // A fresh source is constructed on every call, and nothing is cached in this factory.
    return new ApprovedCallingsLocalSource(databaseManagerProvider.get());
  }
}
