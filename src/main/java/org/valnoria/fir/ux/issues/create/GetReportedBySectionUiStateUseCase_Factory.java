/*
 * Dagger Provider that creates a new GetReportedBySectionUiStateUseCase on every get call. It uses
 * the AppPreferenceDataSource and StringResource providers given at construction.
 */
package org.valnoria.fir.ux.issues.create;

import dagger.internal.Provider;

import org.valnoria.fir.domain.StringResource;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;

public final class GetReportedBySectionUiStateUseCase_Factory implements Provider {
  private Provider appPrefsProvider;

  private Provider stringResourceProvider;

  public GetReportedBySectionUiStateUseCase_Factory(Provider appPrefsProvider, Provider stringResourceProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public final Object get() {
    // Each call re-queries both providers, in constructor order: preferences first, then strings.
    // A mismatched type throws ClassCastException.
    return new GetReportedBySectionUiStateUseCase((AppPreferenceDataSource) appPrefsProvider.get(), (StringResource) stringResourceProvider.get());
  }
}
