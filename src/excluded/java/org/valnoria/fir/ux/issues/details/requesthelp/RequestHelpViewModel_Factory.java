/*
 * Builds a RequestHelpViewModel from the Application, the issue repository and a SavedStateHandle.
 * It holds only providers until get is called, so nothing is resolved at construction.
 */
package org.valnoria.fir.ux.issues.details.requesthelp;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.issue.IssueRepository;

/**
 * Supplies RequestHelpViewModel instances from three injected providers.
 */
public final class RequestHelpViewModel_Factory implements Provider {
  private Provider applicationProvider;

  private Provider issueRepositoryProvider;

  private Provider savedStateHandleProvider;

  public RequestHelpViewModel_Factory(Provider applicationProvider, Provider issueRepositoryProvider, Provider savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public final Object get() {
    // Each call yields a new view model. A provider that returns an object of another type fails
    // its cast here with ClassCastException.
    return new RequestHelpViewModel((Application) applicationProvider.get(), (IssueRepository) issueRepositoryProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }
}
