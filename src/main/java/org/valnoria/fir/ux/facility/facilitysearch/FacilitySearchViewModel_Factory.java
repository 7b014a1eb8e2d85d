/*
 * Dagger Provider that builds a new FacilitySearchViewModel on every get call. It asks the two
 * providers given to its constructor for a FacilityRepository and a SharedRepository, then passes
 * them in that order.
 */
package org.valnoria.fir.ux.facility.facilitysearch;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.datasource.repository.issue.SharedRepository;

public final class FacilitySearchViewModel_Factory implements Provider {
  private Provider facilityRepositoryProvider;

  private Provider sharedRepositoryProvider;

  public FacilitySearchViewModel_Factory(Provider facilityRepositoryProvider, Provider sharedRepositoryProvider) {
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.sharedRepositoryProvider = sharedRepositoryProvider;
  }

  @Override
  public final Object get(){
    // Both providers are queried again on each call, so whether the repositories are shared
    // depends on how those providers scope them. An object of the wrong type throws
    // ClassCastException here.
    return new FacilitySearchViewModel((FacilityRepository) facilityRepositoryProvider.get(), (SharedRepository) sharedRepositoryProvider.get());
  }
}
