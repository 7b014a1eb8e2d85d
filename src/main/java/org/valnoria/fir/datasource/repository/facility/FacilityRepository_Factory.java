/*
 * Builds a FacilityRepository from the facility local and remote sources, an IssueLocalSource and
 * a CoroutineScope, each resolved from its provider only when get() runs. Because the issue local
 * source is one of its inputs, building a facility repository also resolves an issue-side
 * dependency.
 */
package org.valnoria.fir.datasource.repository.facility;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.fir.datasource.repository.issue.IssueLocalSource;

public final class FacilityRepository_Factory implements Provider<FacilityRepository> {
  private final Provider<FacilityLocalSource> facilityLocalSourceProvider;

  private final Provider<FacilityRemoteSource> facilityRemoteSourceProvider;

  private final Provider<IssueLocalSource> issueLocalSourceProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public FacilityRepository_Factory(Provider<FacilityLocalSource> facilityLocalSourceProvider,
      Provider<FacilityRemoteSource> facilityRemoteSourceProvider,
      Provider<IssueLocalSource> issueLocalSourceProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.facilityLocalSourceProvider = facilityLocalSourceProvider;
    this.facilityRemoteSourceProvider = facilityRemoteSourceProvider;
    this.issueLocalSourceProvider = issueLocalSourceProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public FacilityRepository get() {
    // The order here is scope, remote, local, issue, which differs from the field order and must
    // follow FacilityRepository's constructor. With four distinct types, a mismatch fails to
    // compile rather than miswiring.
    return new FacilityRepository(applicationScopeProvider.get(), facilityRemoteSourceProvider.get(), facilityLocalSourceProvider.get(), issueLocalSourceProvider.get());
  }
}
