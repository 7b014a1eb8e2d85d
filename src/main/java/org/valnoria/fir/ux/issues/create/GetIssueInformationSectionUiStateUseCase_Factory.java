/*
 * Dagger Provider that creates a new GetIssueInformationSectionUiStateUseCase on every get call.
 * It uses the RemoteConfig and StringResource providers supplied at construction.
 */
package org.valnoria.fir.ux.issues.create;

import dagger.internal.Provider;

import org.valnoria.fir.domain.StringResource;
import org.valnoria.fir.model.config.RemoteConfig;

public final class GetIssueInformationSectionUiStateUseCase_Factory implements Provider {
  private Provider remoteConfigProvider;

  private Provider stringResourceProvider;

  public GetIssueInformationSectionUiStateUseCase_Factory(Provider remoteConfigProvider, Provider stringResourceProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public final Object get() {
    // Each call re-queries both providers, in constructor order: config first, then strings. A
    // mismatched type throws ClassCastException.
    return new GetIssueInformationSectionUiStateUseCase((RemoteConfig) remoteConfigProvider.get(), (StringResource) stringResourceProvider.get());
  }
}
