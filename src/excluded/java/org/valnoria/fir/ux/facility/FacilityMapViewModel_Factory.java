/*
 * Builds FacilityMapViewModel objects from five providers: analytics, application, facility
 * repository, saved state handle and shared repository. The constructor only keeps the providers
 * and all work happens in get(), so no dependency is resolved until a view model is requested.
 */
package org.valnoria.fir.ux.facility;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.datasource.repository.issue.SharedRepository;

/**
 * Provider carries no type argument, so get() returns Object and callers must cast the result to
 * FacilityMapViewModel.
 */
public final class FacilityMapViewModel_Factory implements Provider {
  private Provider analyticsProvider;

  private Provider applicationProvider;

  private Provider facilityRepositoryProvider;

  private Provider savedStateHandleProvider;

  private Provider sharedRepositoryProvider;

  /**
   * Parameters are not null-checked, so a null provider surfaces as NullPointerException only
   * inside get().
   */
  public FacilityMapViewModel_Factory(Provider analyticsProvider, Provider applicationProvider, Provider facilityRepositoryProvider, Provider savedStateHandleProvider, Provider sharedRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedRepositoryProvider = sharedRepositoryProvider;
  }

  @Override
  public final Object get(){
    // Five providers are read in constructor order. A provider yielding the wrong type throws
    // ClassCastException here, and each call returns a new view model.
    return new FacilityMapViewModel((Analytics) analyticsProvider.get(), (Application) applicationProvider.get(), (FacilityRepository) facilityRepositoryProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (SharedRepository) sharedRepositoryProvider.get());
  }
}
