/*
 * Assembles UnitIssueTypeRepository instances for dependency injection from three providers: a
 * remote source, a local source and a Locale. The providers are stored at construction and
 * resolved only when get is called.
 */
package org.valnoria.fir.datasource.repository.unitissuetype;

import dagger.internal.Provider;

import java.util.Locale;

public final class UnitIssueTypeRepository_Factory implements Provider<UnitIssueTypeRepository> {
    private final javax.inject.Provider<UnitIssueTypeLocalSource> unitIssueTypeLocalSourceProvider;
    private final javax.inject.Provider<UnitIssueTypeRemoteSource> unitIssueTypeRemoteSourceProvider;
    private final javax.inject.Provider<Locale> localeProvider;

    /**
     * Takes the remote provider first and the local one second, unlike the field order; get passes
     * them on in that same remote, local, locale order.
     */
    public UnitIssueTypeRepository_Factory(javax.inject.Provider<UnitIssueTypeRemoteSource> unitIssueTypeRemoteSourceProvider, javax.inject.Provider<UnitIssueTypeLocalSource> unitIssueTypeLocalSourceProvider, javax.inject.Provider<Locale> localeProvider) {
        this.unitIssueTypeRemoteSourceProvider = unitIssueTypeRemoteSourceProvider;
        this.unitIssueTypeLocalSourceProvider = unitIssueTypeLocalSourceProvider;
        this.localeProvider = localeProvider;
    }

    @Override // javax.inject.Provider
    public final UnitIssueTypeRepository get() {
        // Each call builds a new repository from freshly resolved dependencies.
        return new UnitIssueTypeRepository(this.unitIssueTypeRemoteSourceProvider.get(), this.unitIssueTypeLocalSourceProvider.get(), this.localeProvider.get());
    }
}
