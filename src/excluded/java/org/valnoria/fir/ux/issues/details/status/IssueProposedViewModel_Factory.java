/*
 * Builds IssueProposedViewModel instances from a facility repository, an enum repository and an
 * issue repository. The three providers are stored at construction. Each get() call reads all of
 * them and passes the results to the view model constructor in that order, returning a new view
 * model every time.
 */
package org.valnoria.fir.ux.issues.details.status;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.enums.EnumRepository;
import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.datasource.repository.issue.IssueRepository;

public final class IssueProposedViewModel_Factory implements Factory<IssueProposedViewModel> {
  private final Provider<FacilityRepository> facilityRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  public IssueProposedViewModel_Factory(Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider) {
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
  }

  @Override
  public IssueProposedViewModel get() {
    // Every call constructs a new view model, even when the providers return the same
    // repositories, so any reuse across calls has to happen in the caller.
    return new IssueProposedViewModel(facilityRepositoryProvider.get(), enumRepositoryProvider.get(), issueRepositoryProvider.get());
  }

  /**
   * Returns a new factory over the providers; none of them is read until get runs.
   */
  public static Factory<IssueProposedViewModel> create(
      Provider<FacilityRepository> facilityRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider) {
    return new IssueProposedViewModel_Factory(facilityRepositoryProvider, enumRepositoryProvider, issueRepositoryProvider);
  }
}
