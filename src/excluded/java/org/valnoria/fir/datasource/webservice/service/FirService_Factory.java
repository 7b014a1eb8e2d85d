/*
 * Builds a new FirService on each get() call, wrapping the HttpClient fetched from the stored
 * provider at call time.
 */
package org.valnoria.fir.datasource.webservice.service;

import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class FirService_Factory implements Provider {
  private Provider httpClientProvider;

  public FirService_Factory(Provider httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public final Object get() {
    return new FirService((HttpClient) this.httpClientProvider.get());
  }
}
