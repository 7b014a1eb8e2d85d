/*
 * Builds an IssueDetailsViewModel on demand by pulling one value from each of five stored
 * providers and passing them to its constructor. The constructor only stores the providers, so
 * nothing is resolved until get is called, and each call to get makes a new view model.
 */
package org.valnoria.fir.ux.issues.details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.fir.ExternalIntents;
import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.repository.issue.IssueRepository;
import org.valnoria.fir.model.config.RemoteConfig;

/**
 * Supplies IssueDetailsViewModel instances from five injected providers.
 */
public final class IssueDetailsViewModel_Factory implements Provider {
  private Provider analyticsProvider;

  private Provider externalIntentsProvider;

  private Provider issueRepositoryProvider;

  private Provider remoteConfigProvider;

  private Provider savedStateHandleProvider;

  public IssueDetailsViewModel_Factory(Provider analyticsProvider, Provider externalIntentsProvider, Provider issueRepositoryProvider, Provider remoteConfigProvider, Provider savedStateHandleProvider) {
    this.analyticsProvider = analyticsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public final Object get() {
    // The providers are raw, so each cast is checked only at run time. A provider that yields the
    // wrong type throws ClassCastException here, and the argument order must match the view
    // model's constructor.
    return new IssueDetailsViewModel((Analytics) analyticsProvider.get(), (ExternalIntents) externalIntentsProvider.get(), (IssueRepository) issueRepositoryProvider.get(), (RemoteConfig) remoteConfigProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }
}
