/*
 * Defines the app's Koin modules and hands them out as one list so they are loaded together. Most
 * entries delegate to factory classes that fetch their own dependencies with scope.get, so each
 * dependency is found when it is first requested, across modules, whatever order the entries are
 * listed in. A single is built lazily on first request and then reused. The viewModel and worker
 * entries register ViewModels and WorkManager workers for Koin to create.
 */
package org.valnoria.fir.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.workmanager.dsl.worker
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.domain.StringResource
import org.valnoria.fir.domain.StringResourceImpl
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.util.RouteObserver
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration

private val coroutineModule = module {
    // Registered under the interface type only, so get<CoroutineDispatchers>() resolves here while
    // get<DefaultCoroutineDispatchers>() finds no definition.
    single<CoroutineDispatchers> { DefaultCoroutineDispatchers() }
    // SupervisorJob keeps one failed child from cancelling its siblings or the scope. Launched
    // work runs on Dispatchers.Default unless a caller switches context, and nothing here ever
    // cancels the scope.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
}

private val appModule = module {
    // Each factory matches Koin's definition signature, a function from Scope and ParametersHolder
    // to the instance, so an instance of it can be passed straight in as the definition.
    single(definition = AboutUtilFactory())
    // bind adds Analytics as a second type for the same singleton, so the get<Analytics>() in
    // AnalyticUtilFactory receives this DefaultAnalytics instance.
    single(definition = DefaultAnalyticsFactory()) bind Analytics::class
    single(definition = AnalyticUtilFactory())
    single(definition = EncryptUtilFactory())
    single(definition = LdsDeviceUtilFactory())
    single(definition = RemoteConfigFactory())
    single(definition = AppPreferenceDataSourceFactory())
    single<StringResource> { StringResourceImpl(get()) }
    single { HttpLoggingInterceptor() }
    single { get<Context>().getSystemService(ConnectivityManager::class.java) }
    // Lets WorkManager be configured to create workers through Koin, which is how the worker
    // definitions in workersModule get their dependencies.
    single { KoinWorkerFactory() }
    @Suppress("DEPRECATION")
    single { RouteObserver() }
    // One Json is shared by every injector, including AppPreferenceDataSource and IssueSync, so
    // changing a flag here affects both.
    single {
        Json {
            // Properties still at their default values are written out, not omitted.
            encodeDefaults = true
            // Unknown keys in the input are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            // NaN and Infinity are accepted instead of throwing during encoding or decoding.
            allowSpecialFloatingPointValues = true
            // Polymorphic values become a two-element array of type name then object, such as
            // ["Type",{...}], instead of an object with a type field.
            useArrayPolymorphism = true
        }
    }
    // PROD and BETA sign in with the production configuration, the other lanes with the dev one.
    single {
        // runBlocking blocks the thread that first resolves this single until awaitNetworkLane
        // returns; this@single passes the definition's Koin Scope to it.
        val lane = runBlocking { awaitNetworkLane(this@single) }
        // The lane is read once, when the singleton is created, so a later lane change keeps the
        // configuration chosen here.
        AuthenticationManager(get(), if (lane == NetworkLane.PROD || lane == NetworkLane.BETA) OauthConfiguration.Prod else OauthConfiguration.DevClassic)
    }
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
    // MainDatabaseProvider hands Room the generated implementation, and every migration in
    // MainDatabase.MIGRATIONS is registered. No destructive fallback is set, so an upgrade with no
    // migration path fails on open instead of clearing data.
    single { Room.databaseBuilder(get(), "main.db", MainDatabaseProvider).addMigrations(*MainDatabase.MIGRATIONS).build() }
    single(definition = AppUpgradeUtilFactory())
    single(definition = ApprovedCallingsRepositoryFactory())
    single(definition = ChangeRequestLocalSourceFactory())
    single(definition = ChangeRequestRepositoryFactory())
    single(definition = DataStateManagerFactory())
    single(definition = EnumRepositoryFactory())
    single(definition = ExternalIntentsFactory())
    single(definition = GetFacilitySectionUiStateUseCaseFactory())
    single(definition = GetIssueInformationSectionUiStateUseCaseFactory())
    single(definition = GetReportedBySectionUiStateUseCaseFactory())
    single(definition = IssueLocalSourceFactory())
    single(definition = IssueRepositoryFactory())
    single(definition = MaintenanceModeRepositoryFactory())
    single(definition = MobileDevUtilWrapperFactory)
    single(definition = OAuthRefreshRedirectHelperFactory())
    single(definition = UserLocalSourceFactory())
    single(definition = UserRepositoryFactory())
    single(definition = WorkSchedulerFactory())
    single(definition = ApprovedCallingsLocalSourceFactory())
    single(definition = NetworkUtilFactory())
    single(definition = PinUtilFactory())
}

private val viewModelModule = module {
    viewModel(definition = AccessDeniedViewModelFactory())
    viewModel(definition = AccountViewModelDefinition())
    viewModel(definition = ApprovedCallingsViewModelDefinition())
    viewModel(definition = ChangeRequestViewModelDefinition())
    viewModel(definition = ContactUsViewModelFactory)
    viewModel(definition = ContactsViewModelFactory)
    viewModel(definition = FacilityMapViewModelFactory)
    viewModel(definition = FacilitySearchViewModelFactory)
    viewModel(definition = FeedbackViewModelFactory)
    viewModel(definition = ImageViewerViewModelFactory())
    viewModel(definition = InfoViewModelFactory())
    viewModel(definition = IssueCreateViewModelFactory())
    viewModel(definition = IssueDetailsViewModelFactory())
    viewModel(definition = IssueFeedbackViewModelFactory())
    viewModel(definition = IssueListViewModelDefinition())
    viewModel(definition = NotificationsViewModelDefinition())
    viewModel(definition = PinViewModelDefinition())
    viewModel(definition = PreferredTimeZoneViewModelDefinition())
    viewModel(definition = RemoteConfigViewModelDefinition())
    viewModel(definition = RequestHelpViewModelDefinition())
    viewModel(definition = SettingsViewModelDefinition())
    viewModel(definition = StartupViewModelDefinition())
    viewModel(definition = WelcomeViewModelDefinition())
}

private val workersModule = module {
    worker(definition = AnalyticsSyncWorkerFactory)
    worker(definition = CleanupWorkerFactory())
    worker(definition = EnumSyncWorkerFactory())
    worker(definition = FCMSyncWorkerFactory())
    worker(definition = FacilitySyncWorkerFactory())
    worker(definition = MaintenanceModeWorkerFactory())
    worker(definition = NotificationResolveWorkerFactory())
    worker(definition = RemoteConfigSyncWorkerFactory())
    worker(definition = SubmitFeedbackWorkerFactory())
    worker(definition = SyncChangeRequestsWorkerFactory)
    worker(definition = SyncIssuesWorkerFactory)
}

/**
 * Module membership does not limit lookups: a definition can depend on one from another module as
 * long as all of them are loaded through getAllKoinModules.
 */
private val webServiceModule = module {
    single(definition = ApprovedCallingsRemoteSourceFactory())
    single(definition = CdnRemoteSourceFactory())
    single(definition = CdnServiceFactory)
    single(definition = ChangeRequestRemoteSourceFactory())
    single(definition = EnumRemoteSourceFactory())
    single(definition = FirServiceFactory)
    single(definition = HttpClientProviderFactory)
    single(definition = IssueRemoteSourceFactory())
    single(definition = MPPServiceFactory)
    single(definition = UserRemoteSourceFactory())
    single(definition = MockEngineProviderFactory)
}

/**
 * Koin resolves only definitions from loaded modules.
 */
fun getAllKoinModules() = listOf(coroutineModule, appModule, dataModule, viewModelModule, workersModule, webServiceModule)
