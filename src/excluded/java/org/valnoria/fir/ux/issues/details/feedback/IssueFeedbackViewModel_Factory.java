/*
 * Builds an IssueFeedbackViewModel from the enum and issue repositories and a SavedStateHandle,
 * each drawn from a provider stored at construction. Every call to get asks each provider again
 * and returns a new instance.
 */
package org.valnoria.fir.ux.issues.details.feedback;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.repository.enums.EnumRepository;
import org.valnoria.fir.datasource.repository.issue.IssueRepository;

/**
 * Supplies IssueFeedbackViewModel instances from three injected providers.
 */
public final class IssueFeedbackViewModel_Factory implements Provider {
  private Provider enumRepositoryProvider;

  private Provider issueRepositoryProvider;

  private Provider savedStateHandleProvider;

  public IssueFeedbackViewModel_Factory(Provider enumRepositoryProvider, Provider issueRepositoryProvider, Provider savedStateHandleProvider) {
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public final Object get() {
    // The three casts are checked only at run time because the providers are raw, and the argument
    // order follows the constructor's parameter order.
    return new IssueFeedbackViewModel((EnumRepository) enumRepositoryProvider.get(), (IssueRepository) issueRepositoryProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }
}
