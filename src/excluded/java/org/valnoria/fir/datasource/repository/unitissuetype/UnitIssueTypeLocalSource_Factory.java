/*
 * Builds UnitIssueTypeLocalSource instances for dependency injection, pulling a
 * MainDatabaseWrapper from the injected provider each time one is requested.
 */
package org.valnoria.fir.datasource.repository.unitissuetype;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.database.MainDatabaseWrapper;

public final class UnitIssueTypeLocalSource_Factory implements Provider<UnitIssueTypeLocalSource> {
    private final javax.inject.Provider<MainDatabaseWrapper> databaseManagerProvider;

    public UnitIssueTypeLocalSource_Factory(javax.inject.Provider<MainDatabaseWrapper> databaseManagerProvider) {
        this.databaseManagerProvider = databaseManagerProvider;
    }

    @Override // javax.inject.Provider
    public final UnitIssueTypeLocalSource get() {
        // Creates a fresh instance on each call, since nothing here caches it, and fetches the
        // wrapper from its provider at that moment.
        return new UnitIssueTypeLocalSource(this.databaseManagerProvider.get());
    }
}
