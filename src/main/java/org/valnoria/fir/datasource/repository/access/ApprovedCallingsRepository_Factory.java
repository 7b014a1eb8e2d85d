/*
 * Builds an ApprovedCallingsRepository from a CoroutineScope plus the approved-callings local and
 * remote sources, each resolved through its provider only when get() is called.
 */
package org.valnoria.fir.datasource.repository.access;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ApprovedCallingsRepository_Factory implements Provider<ApprovedCallingsRepository> {
  private final Provider<ApprovedCallingsLocalSource> callingsLocalSourceProvider;

  private final Provider<ApprovedCallingsRemoteSource> callingsRemoteSourceProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public ApprovedCallingsRepository_Factory(
      Provider<ApprovedCallingsLocalSource> callingsLocalSourceProvider,
      Provider<ApprovedCallingsRemoteSource> callingsRemoteSourceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.callingsLocalSourceProvider = callingsLocalSourceProvider;
    this.callingsRemoteSourceProvider = callingsRemoteSourceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public ApprovedCallingsRepository get() {
    // The scope is passed first even though its field is declared last, because the call follows
    // the constructor's order (scope, local, remote) rather than the field order. A new repository
    // is built on each call.
    return new ApprovedCallingsRepository(applicationScopeProvider.get(), callingsLocalSourceProvider.get(), callingsRemoteSourceProvider.get());
  }
}
