/*
 * Supplies the CDN service object for injection by resolving an OkHttpClient and a Json instance
 * and handing both to WebServiceModule.provideCdnService.
 */
package org.valnoria.fir.datasource.webservice;

import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class WebServiceModule_ProvideCdnServiceFactory implements Provider {
    private final javax.inject.Provider<Json> jsonProvider;
    private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private final WebServiceModule module;

    public WebServiceModule_ProvideCdnServiceFactory(WebServiceModule module, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<Json> jsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // The class implements the raw Provider type, so the result is typed only as Object. The
        // client and Json are fetched from their providers on every call and passed to the static
        // module method.
        return WebServiceModule.provideCdnService(this.okHttpClientProvider.get(), this.jsonProvider.get());
    }
}
