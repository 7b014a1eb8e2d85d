/*
 * Supplies UnitIssueTypeRemoteSource objects for dependency injection by combining a DemoService,
 * a FirService and a NetworkUtil, each taken from its own provider.
 */
package org.valnoria.fir.datasource.repository.unitissuetype;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.webservice.service.DemoService;
import org.valnoria.fir.datasource.webservice.service.FirService;
import org.valdaza.mobile.commons.network.NetworkUtil;

/**
 * Builds a new UnitIssueTypeRemoteSource on every get(). All three dependencies are pulled from
 * their providers at call time.
 */
public final class UnitIssueTypeRemoteSource_Factory implements Provider<UnitIssueTypeRemoteSource> {
    /**
     * Providers are kept rather than instances, so each provider's own binding decides whether
     * get() receives shared or fresh dependencies.
     */
    private final javax.inject.Provider<DemoService> demoServiceProvider;
    private final javax.inject.Provider<FirService> firServiceProvider;
    private final javax.inject.Provider<NetworkUtil> networkUtilProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public UnitIssueTypeRemoteSource_Factory(javax.inject.Provider<DemoService> demoServiceProvider, javax.inject.Provider<FirService> firServiceProvider, javax.inject.Provider<NetworkUtil> networkUtilProvider) {
        this.demoServiceProvider = demoServiceProvider;
        this.firServiceProvider = firServiceProvider;
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override // javax.inject.Provider
    public final UnitIssueTypeRemoteSource get() {
        // Arguments are passed in the order demo service, FIR service, network utility.
        return new UnitIssueTypeRemoteSource(this.demoServiceProvider.get(), this.firServiceProvider.get(), this.networkUtilProvider.get());
    }
}
