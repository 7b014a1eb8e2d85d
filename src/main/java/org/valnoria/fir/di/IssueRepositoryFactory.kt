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
     * MainDatabase and WorkScheduler reach IssueRepository both directly and through
     * IssueLocalSource.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): IssueRepository = IssueRepository(
        application = p1.get<Application>(),
        applicationScope = p1.get<CoroutineScope>(),
        mainDatabase = p1.get<MainDatabase>(),
        facilityRepository = p1.get<FacilityRepository>(),
        firService = p1.get<FirService>(),
        dispatchers = p1.get<CoroutineDispatchers>(),
        issueLocalSource = p1.get<IssueLocalSource>(),
        issueRemoteSource = p1.get<IssueRemoteSource>(),
        issueTypeRepository = p1.get<IssueTypeRepository>(),
        networkUtil = p1.get<NetworkUtil>(),
        workScheduler = p1.get<WorkScheduler>()
    )
}
