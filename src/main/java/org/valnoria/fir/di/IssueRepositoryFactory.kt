/*
 * Builds IssueRepository for Koin by resolving eleven dependencies from one scope. These are the
 * Application, a CoroutineScope, the database, web service, network utility, work scheduler and
 * dispatchers, plus four related repositories or sources.
 */
package org.valnoria.fir.di

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import org.valdaza.mobile.commons.network.NetworkUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.datasource.repository.issue.IssueRemoteSource
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.fir.workers.WorkScheduler

/**
 * CoroutineDispatchers has no import, so it is the type from this org.valnoria.fir.di package. The
 * CoroutineScope is resolved by type alone, with no qualifier.
 */
class IssueRepositoryFactory : Function2<Scope, ParametersHolder, IssueRepository> {
    /**
     * FirService is looked up here and again inside IssueRemoteSourceFactory when that factory
     * supplies IssueRemoteSource. Likewise, MainDatabase and WorkScheduler are needed both here
     * and by IssueLocalSourceFactory. Lookups run left to right, so a missing MainDatabase throws
     * before FacilityRepository is tried.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IssueRepository = IssueRepository(
        application = scope.get<Application>(),
        applicationScope = scope.get<CoroutineScope>(),
        mainDatabase = scope.get<MainDatabase>(),
        facilityRepository = scope.get<FacilityRepository>(),
        firService = scope.get<FirService>(),
        dispatchers = scope.get<CoroutineDispatchers>(),
        issueLocalSource = scope.get<IssueLocalSource>(),
        issueRemoteSource = scope.get<IssueRemoteSource>(),
        issueTypeRepository = scope.get<IssueTypeRepository>(),
        networkUtil = scope.get<NetworkUtil>(),
        workScheduler = scope.get<WorkScheduler>()
    )
}
