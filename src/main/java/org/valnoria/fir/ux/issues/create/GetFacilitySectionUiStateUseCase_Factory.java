/*
 * Dagger Provider that builds a new GetFacilitySectionUiStateUseCase on every get call. It uses
 * three providers fixed at construction, which supply ExternalIntents, SharedRepository and
 * StringResource.
 */
package org.valnoria.fir.ux.issues.create;

import dagger.internal.Provider;

import org.valnoria.fir.ExternalIntents;
import org.valnoria.fir.datasource.repository.issue.SharedRepository;
import org.valnoria.fir.domain.StringResource;

public final class GetFacilitySectionUiStateUseCase_Factory implements Provider {
  private Provider externalIntentsProvider;

  private Provider sharedRepositoryProvider;

  private Provider stringResourceProvider;

  public GetFacilitySectionUiStateUseCase_Factory(Provider externalIntentsProvider, Provider sharedRepositoryProvider, Provider stringResourceProvider) {
    this.externalIntentsProvider = externalIntentsProvider;
    this.sharedRepositoryProvider = sharedRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public final Object get() {
    // The arguments follow the constructor order: intents, repository, then strings. Every call
    // asks each provider afresh, so sharing depends on their scoping. A provider that yields an
    // object of the wrong type fails here with ClassCastException.
    return new GetFacilitySectionUiStateUseCase((ExternalIntents) externalIntentsProvider.get(), (SharedRepository) sharedRepositoryProvider.get(), (StringResource) stringResourceProvider.get());
  }
}
