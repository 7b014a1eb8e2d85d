/*
 * Builds a new IssueSync on each get() call from a kotlinx Json instance and an IssueRepository,
 * both taken from providers stored at construction.
 */
package org.valnoria.fir.datasource.sync;

import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.fir.datasource.repository.issue.IssueRepository;

public final class IssueSync_Factory implements Provider {
  private Provider jsonProvider;
  private Provider issueRepositoryProvider;

  public IssueSync_Factory(Provider jsonProvider, Provider issueRepositoryProvider) {
    this.jsonProvider = jsonProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The Json and the repository are fetched again on every call, so whether IssueSync instances
    // share them depends on those providers.
    return new IssueSync(
        (Json) this.jsonProvider.get(), (IssueRepository) this.issueRepositoryProvider.get());
  }
}
