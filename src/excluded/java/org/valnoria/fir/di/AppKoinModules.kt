package org.valnoria.fir.di

import org.koin.dsl.bind
import org.koin.dsl.module
import org.valnoria.fir.analytics.Analytics

private val coroutineModule = module {
    // Registered under the interface type only, so get<DefaultCoroutineDispatchers>() would not
    // resolve.
    single<CoroutineDispatchers> { DefaultCoroutineDispatchers() }
}

private val appModule = module {
    single(definition = AboutUtilFactory())
    // bind adds Analytics as a second type for this same instance, and AnalyticUtilFactory depends
    // on that.
    single(definition = DefaultAnalyticsFactory()) bind Analytics::class
    single(definition = AnalyticUtilFactory())
    single(definition = EncryptUtilFactory())
    single(definition = LdsDeviceUtilFactory())
    single(definition = RemoteConfigFactory())
    single(definition = AppPreferenceDataSourceFactory())
}

private val dataModule = module {
    single(definition = InternalIntentsFactory())
    single(definition = SharedRepositoryFactory())
    single(definition = IssueSyncFactory())
    single(definition = FacilityLocalSourceFactory())
    single(definition = FacilityRemoteSourceFactory())
    single(definition = FacilityRepositoryFactory())
    single(definition = IssueTypeLocalSourceFactory())
    single(definition = IssueTypeRemoteSourceFactory())
    single(definition = IssueTypeRepositoryFactory())
    single(definition = EnumLocalSourceFactory())
}

private val viewModelModule = module { }

private val workersModule = module { }

private val webServiceModule = module { }

/**
 * Koin resolves only definitions from loaded modules. The empty modules here add none.
 */
fun getAllKoinModules() = listOf(coroutineModule, appModule, dataModule, viewModelModule, workersModule, webServiceModule)
