/*
 * Builds ContactUsViewModel objects on demand from five injected providers. The constructor only
 * stores the providers. get() asks each provider for one value, casts it to the matching parameter
 * type and passes the five values to the view model's constructor, caching nothing.
 */
package org.valnoria.fir.ux.contactus;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.fir.ExternalIntents;
import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.datasource.repository.issue.IssueRepository;

/**
 * Provider is implemented without a type argument, so get() is typed as Object and callers must
 * cast the result to ContactUsViewModel themselves.
 */
public final class ContactUsViewModel_Factory implements Provider {
  private Provider applicationProvider;

  private Provider externalIntentsProvider;

  private Provider facilityRepositoryProvider;

  private Provider issueRepositoryProvider;

  private Provider savedStateHandleProvider;

  /**
   * No argument is checked here, so a null provider fails with NullPointerException only when
   * get() first dereferences it.
   */
  public ContactUsViewModel_Factory(Provider applicationProvider, Provider externalIntentsProvider, Provider facilityRepositoryProvider, Provider issueRepositoryProvider, Provider savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public final Object get(){
    // Arguments follow the constructor's parameter order. Each provider is read once per call,
    // left to right, and every call builds a new ContactUsViewModel.
    return new ContactUsViewModel((Application) applicationProvider.get(), (ExternalIntents) externalIntentsProvider.get(), (FacilityRepository) facilityRepositoryProvider.get(), (IssueRepository) issueRepositoryProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }
}
