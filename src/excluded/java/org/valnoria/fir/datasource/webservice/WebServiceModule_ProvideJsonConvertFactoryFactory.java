/*
 * Supplies the JSON converter factory for injection by fetching a Json instance and passing it to
 * WebServiceModule.provideJsonConvertFactory.
 */
package org.valnoria.fir.datasource.webservice;

import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class WebServiceModule_ProvideJsonConvertFactoryFactory implements Provider {
    private final javax.inject.Provider<Json> jsonProvider;
    private final WebServiceModule module;

    public WebServiceModule_ProvideJsonConvertFactoryFactory(WebServiceModule module, javax.inject.Provider<Json> jsonProvider) {
        this.module = module;
        this.jsonProvider = jsonProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Calls the static module method on every request, and the raw Provider type means the
        // returned object is typed only as Object.
        return WebServiceModule.provideJsonConvertFactory(this.jsonProvider.get());
    }
}
