/*
 * Assembles the application's object graph and hands its pieces to Android components. The Builder
 * collects an AppModule and a WebServiceModule, and the private constructor runs initialize once.
 * initialize assigns every Provider field in dependency order, so each factory receives providers
 * that already exist; most are wrapped in DoubleCheck, giving one lazily built instance per
 * component, while a few stay unwrapped and build a new object on every get(). The public inject
 * methods fill fields of the App, activities, fragments, a messaging service, a Glide module and
 * workers through the matching *_MembersInjector helpers. View models are reached through a
 * class-keyed map of providers shared by two ViewModelFactory types.
 */
package org.valnoria.fir.inject;

import android.app.Application;
import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.valnoria.fir.App;
import org.valnoria.fir.App_MembersInjector;
import org.valnoria.fir.ExternalIntents;
import org.valnoria.fir.ExternalIntents_Factory;
import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.InternalIntents_Factory;
import org.valnoria.fir.OkHttpLibraryGlideModule;
import org.valnoria.fir.OkHttpLibraryGlideModule_MembersInjector;
import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.DataStateManager;
import org.valnoria.fir.datasource.DataStateManager_Factory;
import org.valnoria.fir.datasource.database.FirDatabaseManager;
import org.valnoria.fir.datasource.database.FirDatabaseManager_Factory;
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsLocalSource;
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsLocalSource_Factory;
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRemoteSource;
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRemoteSource_Factory;
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRepository;
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRepository_Factory;
import org.valnoria.fir.datasource.repository.enums.EnumLocalSource;
import org.valnoria.fir.datasource.repository.enums.EnumLocalSource_Factory;
import org.valnoria.fir.datasource.repository.enums.EnumRemoteSource;
import org.valnoria.fir.datasource.repository.enums.EnumRemoteSource_Factory;
import org.valnoria.fir.datasource.repository.enums.EnumRepository;
import org.valnoria.fir.datasource.repository.enums.EnumRepository_Factory;
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource;
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource_Factory;
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource;
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource_Factory;
import org.valnoria.fir.datasource.repository.facility.FacilityRepository;
import org.valnoria.fir.datasource.repository.facility.FacilityRepository_Factory;
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource;
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource_Factory;
import org.valnoria.fir.datasource.repository.issue.IssueRemoteSource;
import org.valnoria.fir.datasource.repository.issue.IssueRemoteSource_Factory;
import org.valnoria.fir.datasource.repository.issue.IssueRepository;
import org.valnoria.fir.datasource.repository.issue.IssueRepository_Factory;
import org.valnoria.fir.datasource.repository.user.UserLocalSource;
import org.valnoria.fir.datasource.repository.user.UserLocalSource_Factory;
import org.valnoria.fir.datasource.repository.user.UserRemoteSource;
import org.valnoria.fir.datasource.repository.user.UserRemoteSource_Factory;
import org.valnoria.fir.datasource.repository.user.UserRepository;
import org.valnoria.fir.datasource.repository.user.UserRepository_Factory;
import org.valnoria.fir.datasource.webservice.BackgroundService;
import org.valnoria.fir.datasource.webservice.FCMService;
import org.valnoria.fir.datasource.webservice.FirService;
import org.valnoria.fir.datasource.webservice.WebServiceModule;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideBackgroundOkHttpClientFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideBackgroundServiceFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideFCMServiceFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideFcmOkHttpClientFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideFirServiceFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideGsonConverterFactoryFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideGsonFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideLiveDataCallAdapterFactoryFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideOauthConfigurationFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideOauthInterceptorFactory;
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideOkHttpClientFactory;
import org.valnoria.fir.fcm.FIRMessagingService;
import org.valnoria.fir.fcm.FIRMessagingService_MembersInjector;
import org.valnoria.fir.oauth.OauthConfig;
import org.valnoria.fir.oauth.OauthConfig_Factory;
import org.valnoria.fir.prefs.ApplicationPrefs;
import org.valnoria.fir.prefs.ApplicationPrefs_Factory;
import org.valnoria.fir.prefs.UserPrefs;
import org.valnoria.fir.prefs.UserPrefs_Factory;
import org.valnoria.fir.remoteconfig.RemoteConfigPrefs;
import org.valnoria.fir.remoteconfig.RemoteConfigPrefs_Factory;
import org.valnoria.fir.remoteconfig.RemoteConfigRepository;
import org.valnoria.fir.remoteconfig.RemoteConfigRepository_Factory;
import org.valnoria.fir.ui.activity.OAuthManagedActivity_MembersInjector;
import org.valnoria.fir.ux.about.AboutActivity;
import org.valnoria.fir.ux.about.AboutActivity_MembersInjector;
import org.valnoria.fir.ux.about.ContactUsFragment;
import org.valnoria.fir.ux.about.ContactUsFragment_MembersInjector;
import org.valnoria.fir.ux.about.ContactUsViewModel;
import org.valnoria.fir.ux.about.ContactUsViewModel_Factory;
import org.valnoria.fir.ux.access.AccessViewModel;
import org.valnoria.fir.ux.access.AccessViewModel_Factory;
import org.valnoria.fir.ux.access.UserDataActivity;
import org.valnoria.fir.ux.access.UserDataActivity_MembersInjector;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsActivity;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsActivity_MembersInjector;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel;
import org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel_Factory;
import org.valnoria.fir.ux.auth.NetworkFailedActivity;
import org.valnoria.fir.ux.auth.NetworkFailedActivity_MembersInjector;
import org.valnoria.fir.ux.auth.PinActivity;
import org.valnoria.fir.ux.auth.PinActivity_MembersInjector;
import org.valnoria.fir.ux.auth.RedeemTokenActivity;
import org.valnoria.fir.ux.auth.RedeemTokenActivity_MembersInjector;
import org.valnoria.fir.ux.facility.FacilityMapActivity;
import org.valnoria.fir.ux.facility.FacilityMapActivity_MembersInjector;
import org.valnoria.fir.ux.facility.FacilityMapViewModel;
import org.valnoria.fir.ux.facility.FacilityMapViewModel_Factory;
import org.valnoria.fir.ux.issues.FullscreenImageFragment;
import org.valnoria.fir.ux.issues.FullscreenImageFragment_MembersInjector;
import org.valnoria.fir.ux.issues.FullscreenImageViewModel;
import org.valnoria.fir.ux.issues.FullscreenImageViewModel_Factory;
import org.valnoria.fir.ux.issues.create.IssueCreateActivity;
import org.valnoria.fir.ux.issues.create.IssueCreateActivity_MembersInjector;
import org.valnoria.fir.ux.issues.create.IssueGenFragment_MembersInjector;
import org.valnoria.fir.ux.issues.create.SharedIssueViewModel;
import org.valnoria.fir.ux.issues.create.SharedIssueViewModel_Factory;
import org.valnoria.fir.ux.issues.create.contacts.ContactViewModel;
import org.valnoria.fir.ux.issues.create.contacts.ContactViewModel_Factory;
import org.valnoria.fir.ux.issues.create.contacts.IssueContactFragment;
import org.valnoria.fir.ux.issues.create.contacts.IssueContactFragment_MembersInjector;
import org.valnoria.fir.ux.issues.create.details.IssueCreateFragment;
import org.valnoria.fir.ux.issues.create.details.IssueCreateFragment_MembersInjector;
import org.valnoria.fir.ux.issues.create.details.IssueCreateViewModel;
import org.valnoria.fir.ux.issues.create.details.IssueCreateViewModel_Factory;
import org.valnoria.fir.ux.issues.details.IssueDetailsActivity;
import org.valnoria.fir.ux.issues.details.IssueDetailsActivity_MembersInjector;
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel;
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel_Factory;
import org.valnoria.fir.ux.issues.details.status.IssueClosingFragment;
import org.valnoria.fir.ux.issues.details.status.IssueClosingFragment_MembersInjector;
import org.valnoria.fir.ux.issues.details.status.IssueDetailFragment;
import org.valnoria.fir.ux.issues.details.status.IssueDetailFragment_MembersInjector;
import org.valnoria.fir.ux.issues.details.status.IssueDetailsProposedFragment;
import org.valnoria.fir.ux.issues.details.status.IssueDetailsProposedFragment_MembersInjector;
import org.valnoria.fir.ux.issues.details.status.IssueProposedViewModel;
import org.valnoria.fir.ux.issues.details.status.IssueProposedViewModel_Factory;
import org.valnoria.fir.ux.issues.list.FilterViewModel;
import org.valnoria.fir.ux.issues.list.FilterViewModel_Factory;
import org.valnoria.fir.ux.issues.list.IssueFilterFragment;
import org.valnoria.fir.ux.issues.list.IssueFilterFragment_MembersInjector;
import org.valnoria.fir.ux.issues.list.IssueListActivity;
import org.valnoria.fir.ux.issues.list.IssueListActivity_MembersInjector;
import org.valnoria.fir.ux.issues.list.IssueListViewModel;
import org.valnoria.fir.ux.issues.list.IssueListViewModel_Factory;
import org.valnoria.fir.ux.settings.AccountSettingsFragment;
import org.valnoria.fir.ux.settings.AccountSettingsFragment_MembersInjector;
import org.valnoria.fir.ux.settings.NetworkSettingsFragment_MembersInjector;
import org.valnoria.fir.ux.settings.NotificationSettingsFragment;
import org.valnoria.fir.ux.settings.NotificationSettingsFragment_MembersInjector;
import org.valnoria.fir.ux.settings.NotificationViewModel;
import org.valnoria.fir.ux.settings.NotificationViewModel_Factory;
import org.valnoria.fir.ux.settings.PRFSettingsFragment;
import org.valnoria.fir.ux.settings.PRFSettingsFragment_MembersInjector;
import org.valnoria.fir.ux.settings.PfrViewModel;
import org.valnoria.fir.ux.settings.PfrViewModel_Factory;
import org.valnoria.fir.ux.settings.SettingsActivity;
import org.valnoria.fir.ux.settings.SettingsFragment;
import org.valnoria.fir.ux.settings.SettingsFragment_MembersInjector;
import org.valnoria.fir.ux.settings.SettingsViewModel;
import org.valnoria.fir.ux.settings.SettingsViewModel_Factory;
import org.valnoria.fir.ux.startup.StartupActivity;
import org.valnoria.fir.ux.startup.StartupActivity_MembersInjector;
import org.valnoria.fir.ux.startup.StartupViewModel;
import org.valnoria.fir.ux.startup.StartupViewModel_Factory;
import org.valnoria.fir.workers.BaseUserWorker_MembersInjector;
import org.valnoria.fir.workers.CleanupWorker;
import org.valnoria.fir.workers.CleanupWorker_MembersInjector;
import org.valnoria.fir.workers.EnumSyncWorker;
import org.valnoria.fir.workers.EnumSyncWorker_MembersInjector;
import org.valnoria.fir.workers.FCMSyncWorker;
import org.valnoria.fir.workers.FCMSyncWorker_MembersInjector;
import org.valnoria.fir.workers.FacilitySyncWorker;
import org.valnoria.fir.workers.FacilitySyncWorker_MembersInjector;
import org.valnoria.fir.workers.IssueSyncWorker;
import org.valnoria.fir.workers.IssueSyncWorker_MembersInjector;
import org.valnoria.fir.workers.NotificationResolveWorker;
import org.valnoria.fir.workers.NotificationResolveWorker_MembersInjector;
import org.valnoria.fir.workers.RemoteConfigSyncWorker;
import org.valnoria.fir.workers.RemoteConfigSyncWorker_MembersInjector;
import org.valnoria.fir.workers.SettingSyncWorker;
import org.valnoria.fir.workers.SettingSyncWorker_MembersInjector;
import org.valnoria.fir.workers.UserSyncWorker;
import org.valnoria.fir.workers.UserSyncWorker_MembersInjector;
import org.valnoria.fir.workers.WorkScheduler;
import org.valnoria.fir.workers.WorkScheduler_Factory;
import org.valnoria.ldsaccount.oauth2.OauthConfiguration;
import org.valnoria.ldsaccount.oauth2.OauthInterceptor;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthManager_Factory;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil_Factory;
import org.valnoria.ldsaccount.pin.LdsPinUtil;
import org.valnoria.ldsaccount.pin.LdsPinUtil_Factory;
import org.valnoria.ldsaccount.prefs.PinPrefs;
import org.valnoria.ldsaccount.prefs.PinPrefs_Factory;
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory_Factory;
import org.valnoria.mobile.network.adapter.LiveDataCallAdapterFactory;
import org.valnoria.mobile.util.EncryptUtil;
import org.valnoria.mobile.util.EncryptUtil_Factory;
import org.valnoria.mobile.util.LdsDeviceUtil;
import org.valnoria.mobile.util.LdsDeviceUtil_Factory;
import org.valnoria.mobile.util.LdsFeedbackUtil;
import org.valnoria.mobile.util.LdsFeedbackUtil_Factory;
import org.valnoria.mobile.util.LdsNetworkUtil;
import org.valnoria.mobile.util.LdsNetworkUtil_Factory;
import org.valnoria.mobile.util.LdsStorageUtil;
import org.valnoria.mobile.util.LdsStorageUtil_Factory;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instances come only from Builder.build(), because the constructor is private. Each instance owns
 * its own DoubleCheck wrappers, so two components built from the same modules still create and
 * cache separate objects and share none of them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached by DoubleCheck around the module's application method. It is the root provider: most
   * other factories in initialize take the Application from this same provider, and application()
   * returns its value.
   */
  private Provider<Application> provideApplication$app_releaseProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() calls AppModule.provideConnectivityManager with the
   * cached Application again. The OAuth configuration factory, LdsNetworkUtil and
   * oauthConfigProvider all read through it.
   */
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  /**
   * Kept only so getConnectivityManager can call the module directly. The factories in initialize
   * read builder.appModule instead, so this field matters only after initialize returns.
   */
  private AppModule appModule;

  /**
   * Cached EncryptUtil shared by PinPrefs, OauthManager, the OAuth configuration, the FCM HTTP
   * client, OauthConfig and RemoteConfigRepository, so all of them work with one instance.
   */
  private Provider<EncryptUtil> encryptUtilProvider;

  private Provider<RemoteConfigPrefs> remoteConfigPrefsProvider;

  /**
   * One cached CoroutineContextProvider reaches repositories, local sources, view models, the App
   * and several activities and workers, so they all take their coroutine contexts from the same
   * object.
   */
  private Provider<CoroutineContextProvider> provideCoroutineContextProvider;

  /**
   * Built by WebServiceModule from the same five inputs that OauthConfig takes: application,
   * coroutine provider, connectivity manager, EncryptUtil and RemoteConfigPrefs. It is cached, and
   * OauthManager is created from it.
   */
  private Provider<OauthConfiguration> provideOauthConfigurationProvider;

  /**
   * Cached OauthManager. Activities, fragments, workers, the messaging service, UserLocalSource,
   * DataStateManager, SettingsViewModel and the OAuth interceptor all receive this single
   * instance.
   */
  private Provider<OauthManager> oauthManagerProvider;

  private Provider<LdsNetworkUtil> ldsNetworkUtilProvider;

  private Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  /**
   * One cached interceptor is handed to both the foreground and background OkHttp clients and to
   * the Glide module, so whatever it holds is shared by all three request paths.
   */
  private Provider<OauthInterceptor> provideOauthInterceptorProvider;

  /**
   * HTTP client behind FirService. It is built from the OAuth interceptor and RemoteConfigPrefs.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<LiveDataCallAdapterFactory> provideLiveDataCallAdapterFactoryProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Wrapped in SingleCheck rather than DoubleCheck. It caches the first value without locking, so
   * concurrent first calls may each build a converter factory. All three Retrofit services read
   * it.
   */
  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<FirService> provideFirServiceProvider;

  /**
   * A second OkHttpClient with its own cached provider. It takes the same inputs as
   * provideOkHttpClientProvider but comes from a different module method, and it backs
   * BackgroundService only.
   */
  private Provider<OkHttpClient> provideBackgroundOkHttpClientProvider;

  private Provider<BackgroundService> provideBackgroundServiceProvider;

  /**
   * Client for FCMService. Its inputs are RemoteConfigPrefs and EncryptUtil, with no OAuth
   * interceptor.
   */
  private Provider<OkHttpClient> provideFcmOkHttpClientProvider;

  private Provider<FCMService> provideFCMServiceProvider;

  private Provider<UserRemoteSource> userRemoteSourceProvider;

  private Provider<EnumRemoteSource> enumRemoteSourceProvider;

  private Provider<FirDatabaseManager> firDatabaseManagerProvider;

  private Provider<FacilityLocalSource> facilityLocalSourceProvider;

  private Provider<FacilityRemoteSource> facilityRemoteSourceProvider;

  private Provider<EnumLocalSource> enumLocalSourceProvider;

  private Provider<UserLocalSource> userLocalSourceProvider;

  /**
   * Not cached: each get() asks AppModule for a Locale again, so each consumer receives whatever
   * the module returns when that consumer is built.
   */
  private Provider<Locale> provideLocaleProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AboutRemoteConfig> provideAboutRemoteConfigProvider;

  private Provider<StartupViewModel> startupViewModelProvider;

  private Provider<ApprovedCallingsRemoteSource> approvedCallingsRemoteSourceProvider;

  private Provider<ApprovedCallingsLocalSource> approvedCallingsLocalSourceProvider;

  private Provider<ApprovedCallingsRepository> approvedCallingsRepositoryProvider;

  private Provider<ApprovedCallingsViewModel> approvedCallingsViewModelProvider;

  private Provider<AccessViewModel> accessViewModelProvider;

  private Provider<FacilityRepository> facilityRepositoryProvider;

  private Provider<SharedIssueViewModel> sharedIssueViewModelProvider;

  private Provider<ContactViewModel> contactViewModelProvider;

  private Provider<EnumRepository> enumRepositoryProvider;

  private Provider<IssueRemoteSource> issueRemoteSourceProvider;

  private Provider<IssueLocalSource> issueLocalSourceProvider;

  private Provider<IssueRepository> issueRepositoryProvider;

  private Provider<IssueCreateViewModel> issueCreateViewModelProvider;

  private Provider<IssueDetailsViewModel> issueDetailsViewModelProvider;

  private Provider<IssueListViewModel> issueListViewModelProvider;

  private Provider<IssueProposedViewModel> issueProposedViewModelProvider;

  private Provider<NotificationViewModel> notificationViewModelProvider;

  private Provider<PfrViewModel> pfrViewModelProvider;

  private Provider<UserPrefs> userPrefsProvider;

  private Provider<ApplicationPrefs> applicationPrefsProvider;

  private Provider<DataStateManager> dataStateManagerProvider;

  /**
   * Not cached, so every get() constructs a new OauthConfig. RemoteConfigRepository and
   * SettingsViewModel receive this provider.
   */
  private Provider<OauthConfig> oauthConfigProvider;

  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<ContactUsViewModel> contactUsViewModelProvider;

  private Provider<FacilityMapViewModel> facilityMapViewModelProvider;

  private Provider<FilterViewModel> filterViewModelProvider;

  /**
   * Keys are ViewModel classes and values are unscoped providers, so each lookup that calls get()
   * builds a new ViewModel instance.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * ViewModelFactory from the org.valnoria.mobile package, built over the shared map. It is
   * injected into StartupActivity, SettingsFragment and ContactUsFragment.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * The org.valnoria.fir ViewModelFactory, built over the same map as viewModelFactoryProvider.
   * Every other component shown that takes a view model factory receives this one.
   */
  private Provider<org.valnoria.fir.viewmodel.ViewModelFactory> viewModelFactoryProvider2;

  private Provider<WorkManager> provideWorkManagerProvider;

  private Provider<WorkScheduler> workSchedulerProvider;

  private Provider<PinPrefs> pinPrefsProvider;

  private Provider<InternalIntents> internalIntentsProvider;

  private Provider<LdsPinUtil> ldsPinUtilProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<LdsStorageUtil> ldsStorageUtilProvider;

  private Provider<LdsDeviceUtil> ldsDeviceUtilProvider;

  private Provider<LdsFeedbackUtil> ldsFeedbackUtilProvider;

  private Provider<ExternalIntents> externalIntentsProvider;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing AppModule and
   * filled in a default WebServiceModule, so initialize can read both without checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating a component: set appModule, optionally set webServiceModule, then
   * call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module directly instead of going through provideConnectivityManagerProvider. If the
   * module returns null, Preconditions.checkNotNull throws a NullPointerException carrying the
   * given message. It reads the appModule field, which is set partway through initialize.
   */
  private ConnectivityManager getConnectivityManager() {
    return Preconditions.checkNotNull(appModule.provideConnectivityManager(provideApplication$app_releaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a brand-new OauthConfig on each call. The application, coroutine provider, EncryptUtil
   * and RemoteConfigPrefs come from cached providers, and a freshly requested ConnectivityManager
   * is added. It mirrors oauthConfigProvider without the provider layer, and only injectApp calls
   * it here.
   */
  private OauthConfig getOauthConfig() {
    return new OauthConfig(provideApplication$app_releaseProvider.get(), provideCoroutineContextProvider.get(), getConnectivityManager(), encryptUtilProvider.get(), remoteConfigPrefsProvider.get());
  }

  /**
   * Each factory's create call captures the provider references it is given at that moment, so a
   * field must be assigned before any line that passes it along. Moving a line above its inputs
   * would hand the factory a null provider. The dependency objects themselves are not built here:
   * DoubleCheck and the factories wait for the first get(). The unchecked warning comes from the
   * raw Provider casts in the view model map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Scoped root provider. Later lines pass this same provider wherever an Application is needed,
    // so all consumers see one instance.
    this.provideApplication$app_releaseProvider = DoubleCheck.provider(AppModule_ProvideApplication$app_releaseFactory.create(builder.appModule));
    // ApplicationPrefs and RemoteConfigPrefs take no inputs, so they can be created this early.
    // They are needed by WorkScheduler and the web clients further down.
    this.applicationPrefsProvider = DoubleCheck.provider(ApplicationPrefs_Factory.create());
    this.remoteConfigPrefsProvider = DoubleCheck.provider(RemoteConfigPrefs_Factory.create());
    this.provideCoroutineContextProvider = DoubleCheck.provider(AppModule_ProvideCoroutineContextProviderFactory.create(builder.appModule));
    this.provideAnalyticsProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(builder.appModule));
    this.userPrefsProvider = DoubleCheck.provider(UserPrefs_Factory.create());
    this.provideWorkManagerProvider = DoubleCheck.provider(AppModule_ProvideWorkManagerFactory.create(builder.appModule));
    // WorkScheduler needs WorkManager and ApplicationPrefs, both assigned just above. It must
    // exist before IssueLocalSource on a later line captures it.
    this.workSchedulerProvider = DoubleCheck.provider(WorkScheduler_Factory.create(provideWorkManagerProvider, applicationPrefsProvider));
    // Copied only for getConnectivityManager. Nothing in initialize calls that helper, so setting
    // it here is early enough.
    this.appModule = builder.appModule;
    this.encryptUtilProvider = DoubleCheck.provider(EncryptUtil_Factory.create());
    // PinPrefs captures encryptUtilProvider, so the previous line has to run first.
    // InternalIntents and LdsPinUtil then capture this provider.
    this.pinPrefsProvider = DoubleCheck.provider(PinPrefs_Factory.create(provideApplication$app_releaseProvider, encryptUtilProvider));
    this.internalIntentsProvider = DoubleCheck.provider(InternalIntents_Factory.create(pinPrefsProvider, userPrefsProvider));
    // Deliberately left without DoubleCheck; see the field. It must exist before the OAuth
    // configuration and LdsNetworkUtil capture it.
    this.provideConnectivityManagerProvider = AppModule_ProvideConnectivityManagerFactory.create(builder.appModule, provideApplication$app_releaseProvider);
    // Takes the same five inputs that OauthConfig takes, but this result is cached and comes from
    // WebServiceModule.
    this.provideOauthConfigurationProvider = DoubleCheck.provider(WebServiceModule_ProvideOauthConfigurationFactory.create(builder.webServiceModule, provideApplication$app_releaseProvider, provideCoroutineContextProvider, provideConnectivityManagerProvider, encryptUtilProvider, remoteConfigPrefsProvider));
    // OauthManager is built from the cached configuration, the application and EncryptUtil. The
    // interceptor, UserLocalSource and DataStateManager capture it later.
    this.oauthManagerProvider = DoubleCheck.provider(OauthManager_Factory.create(provideOauthConfigurationProvider, provideApplication$app_releaseProvider, encryptUtilProvider));
    this.ldsNetworkUtilProvider = DoubleCheck.provider(LdsNetworkUtil_Factory.create(provideConnectivityManagerProvider));
    this.oauthRefreshUtilProvider = DoubleCheck.provider(OauthRefreshUtil_Factory.create());
    // Combines OauthManager and OauthRefreshUtil, which is created without inputs on the line
    // above. Both HTTP clients capture this one interceptor.
    this.provideOauthInterceptorProvider = DoubleCheck.provider(WebServiceModule_ProvideOauthInterceptorFactory.create(builder.webServiceModule, oauthManagerProvider, oauthRefreshUtilProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(WebServiceModule_ProvideOkHttpClientFactory.create(builder.webServiceModule, provideOauthInterceptorProvider, remoteConfigPrefsProvider));
    // One LiveData call adapter factory, fed by the coroutine provider and network util, is shared
    // by FirService and BackgroundService. FCMService does not receive it.
    this.provideLiveDataCallAdapterFactoryProvider = DoubleCheck.provider(WebServiceModule_ProvideLiveDataCallAdapterFactoryFactory.create(builder.webServiceModule, provideCoroutineContextProvider, ldsNetworkUtilProvider));
    this.provideGsonProvider = DoubleCheck.provider(WebServiceModule_ProvideGsonFactory.create(builder.webServiceModule));
    // SingleCheck instead of DoubleCheck; see the field. It wraps the cached Gson from the
    // previous line.
    this.provideGsonConverterFactoryProvider = SingleCheck.provider(WebServiceModule_ProvideGsonConverterFactoryFactory.create(builder.webServiceModule, provideGsonProvider));
    // FirService combines the foreground client, the LiveData adapter and the Gson converter. The
    // three inputs must already exist here.
    this.provideFirServiceProvider = DoubleCheck.provider(WebServiceModule_ProvideFirServiceFactory.create(builder.webServiceModule, provideOkHttpClientProvider, provideLiveDataCallAdapterFactoryProvider, provideGsonConverterFactoryProvider));
    // The background client repeats the foreground client's inputs through a separate module
    // method. BackgroundService on the next line depends on it.
    this.provideBackgroundOkHttpClientProvider = DoubleCheck.provider(WebServiceModule_ProvideBackgroundOkHttpClientFactory.create(builder.webServiceModule, provideOauthInterceptorProvider, remoteConfigPrefsProvider));
    this.provideBackgroundServiceProvider = DoubleCheck.provider(WebServiceModule_ProvideBackgroundServiceFactory.create(builder.webServiceModule, provideBackgroundOkHttpClientProvider, provideLiveDataCallAdapterFactoryProvider, provideGsonConverterFactoryProvider));
    // The FCM chain takes only RemoteConfigPrefs, EncryptUtil and the converter, with no
    // interceptor or call adapter.
    this.provideFcmOkHttpClientProvider = DoubleCheck.provider(WebServiceModule_ProvideFcmOkHttpClientFactory.create(builder.webServiceModule, remoteConfigPrefsProvider, encryptUtilProvider));
    this.provideFCMServiceProvider = DoubleCheck.provider(WebServiceModule_ProvideFCMServiceFactory.create(builder.webServiceModule, provideFcmOkHttpClientProvider, provideGsonConverterFactoryProvider));
    // UserRemoteSource is the only remote source given all three services, FirService,
    // BackgroundService and FCMService, plus LdsNetworkUtil.
    this.userRemoteSourceProvider = DoubleCheck.provider(UserRemoteSource_Factory.create(ldsNetworkUtilProvider, provideFirServiceProvider, provideBackgroundServiceProvider, provideFCMServiceProvider));
    this.enumRemoteSourceProvider = DoubleCheck.provider(EnumRemoteSource_Factory.create(ldsNetworkUtilProvider, provideFirServiceProvider, provideBackgroundServiceProvider));
    // FirDatabaseManager needs the application and ApplicationPrefs. Every local source below
    // captures this single cached manager.
    this.firDatabaseManagerProvider = DoubleCheck.provider(FirDatabaseManager_Factory.create(provideApplication$app_releaseProvider, applicationPrefsProvider));
    this.facilityLocalSourceProvider = DoubleCheck.provider(FacilityLocalSource_Factory.create(firDatabaseManagerProvider));
    this.facilityRemoteSourceProvider = DoubleCheck.provider(FacilityRemoteSource_Factory.create(ldsNetworkUtilProvider, provideFirServiceProvider, provideBackgroundServiceProvider));
    // EnumLocalSource also needs UserPrefs and the coroutine provider, both assigned near the top.
    this.enumLocalSourceProvider = DoubleCheck.provider(EnumLocalSource_Factory.create(provideCoroutineContextProvider, firDatabaseManagerProvider, userPrefsProvider));
    // UserLocalSource captures OauthManager as well as the database manager and UserPrefs.
    this.userLocalSourceProvider = DoubleCheck.provider(UserLocalSource_Factory.create(firDatabaseManagerProvider, userPrefsProvider, oauthManagerProvider));
    // Unscoped Locale provider; see the field. UserRepository, ApprovedCallingsViewModel and
    // EnumRepository capture it.
    this.provideLocaleProvider = AppModule_ProvideLocaleFactory.create(builder.appModule);
    // UserRepository takes eight inputs: the coroutine provider, the user and enum remote sources,
    // the facility local and remote sources, the enum and user local sources, and the Locale
    // provider. All of them must be assigned above this line.
    this.userRepositoryProvider = DoubleCheck.provider(UserRepository_Factory.create(provideCoroutineContextProvider, userRemoteSourceProvider, enumRemoteSourceProvider, facilityLocalSourceProvider, facilityRemoteSourceProvider, enumLocalSourceProvider, userLocalSourceProvider, provideLocaleProvider));
    // IssueLocalSource captures WorkScheduler. It has to precede DataStateManager,
    // FacilityRepository and IssueRepository, which all take it.
    this.issueLocalSourceProvider = DoubleCheck.provider(IssueLocalSource_Factory.create(firDatabaseManagerProvider, workSchedulerProvider));
    // DataStateManager joins eight inputs: application, coroutine provider, user prefs, OAuth
    // manager, pin prefs, user repository, issue local source and database manager. It is cached
    // and injected into PinActivity, RedeemTokenActivity, UserDataActivity, the settings fragments
    // and SettingsViewModel.
    this.dataStateManagerProvider = DoubleCheck.provider(DataStateManager_Factory.create(provideApplication$app_releaseProvider, provideCoroutineContextProvider, userPrefsProvider, oauthManagerProvider, pinPrefsProvider, userRepositoryProvider, issueLocalSourceProvider, firDatabaseManagerProvider));
    this.ldsPinUtilProvider = DoubleCheck.provider(LdsPinUtil_Factory.create(pinPrefsProvider));
    // Unwrapped factory, so each consumer's get() builds a new OauthConfig. This matches what
    // getOauthConfig does for the App.
    this.oauthConfigProvider = OauthConfig_Factory.create(provideApplication$app_releaseProvider, provideCoroutineContextProvider, provideConnectivityManagerProvider, encryptUtilProvider, remoteConfigPrefsProvider);
    // Cached RemoteConfigRepository. It receives the unscoped oauthConfigProvider itself rather
    // than a single OauthConfig value.
    this.remoteConfigRepositoryProvider = DoubleCheck.provider(RemoteConfigRepository_Factory.create(remoteConfigPrefsProvider, oauthConfigProvider, encryptUtilProvider, ldsNetworkUtilProvider));
    this.provideAboutRemoteConfigProvider = DoubleCheck.provider(AppModule_ProvideAboutRemoteConfigFactory.create(builder.appModule, provideApplication$app_releaseProvider));
    // View model factories are not wrapped in DoubleCheck, so each map lookup yields a new
    // StartupViewModel. Any sharing of an instance happens outside this component.
    this.startupViewModelProvider = StartupViewModel_Factory.create(provideApplication$app_releaseProvider, oauthManagerProvider, firDatabaseManagerProvider, userPrefsProvider, remoteConfigRepositoryProvider, provideAboutRemoteConfigProvider, ldsNetworkUtilProvider);
    this.approvedCallingsRemoteSourceProvider = DoubleCheck.provider(ApprovedCallingsRemoteSource_Factory.create(ldsNetworkUtilProvider, provideFirServiceProvider));
    this.approvedCallingsLocalSourceProvider = DoubleCheck.provider(ApprovedCallingsLocalSource_Factory.create(firDatabaseManagerProvider));
    // The approved-callings chain is remote source, local source, then repository. Each line
    // captures the one before it.
    this.approvedCallingsRepositoryProvider = DoubleCheck.provider(ApprovedCallingsRepository_Factory.create(provideCoroutineContextProvider, approvedCallingsRemoteSourceProvider, approvedCallingsLocalSourceProvider));
    this.approvedCallingsViewModelProvider = ApprovedCallingsViewModel_Factory.create(approvedCallingsRepositoryProvider, provideLocaleProvider);
    this.accessViewModelProvider = AccessViewModel_Factory.create(userRepositoryProvider);
    // FacilityRepository captures IssueLocalSource, which is why it comes after the issue local
    // source line. IssueRepository on a later line in turn captures this repository.
    this.facilityRepositoryProvider = DoubleCheck.provider(FacilityRepository_Factory.create(provideCoroutineContextProvider, facilityRemoteSourceProvider, facilityLocalSourceProvider, issueLocalSourceProvider));
    this.sharedIssueViewModelProvider = SharedIssueViewModel_Factory.create(facilityRepositoryProvider);
    // ContactViewModel depends only on the application and the coroutine provider, not on any
    // repository.
    this.contactViewModelProvider = ContactViewModel_Factory.create(provideApplication$app_releaseProvider, provideCoroutineContextProvider);
    this.enumRepositoryProvider = DoubleCheck.provider(EnumRepository_Factory.create(enumRemoteSourceProvider, enumLocalSourceProvider, provideLocaleProvider));
    this.issueRemoteSourceProvider = DoubleCheck.provider(IssueRemoteSource_Factory.create(ldsNetworkUtilProvider, provideFirServiceProvider, provideBackgroundServiceProvider));
    // IssueRepository combines the issue remote and local sources with FacilityRepository, so it
    // must follow all three.
    this.issueRepositoryProvider = DoubleCheck.provider(IssueRepository_Factory.create(provideCoroutineContextProvider, issueRemoteSourceProvider, issueLocalSourceProvider, facilityRepositoryProvider));
    this.issueCreateViewModelProvider = IssueCreateViewModel_Factory.create(enumRepositoryProvider, issueRepositoryProvider);
    this.issueDetailsViewModelProvider = IssueDetailsViewModel_Factory.create(issueRepositoryProvider);
    this.issueListViewModelProvider = IssueListViewModel_Factory.create(issueRepositoryProvider, enumRepositoryProvider);
    // IssueProposedViewModel is the view model here that takes the facility, enum and issue
    // repositories together.
    this.issueProposedViewModelProvider = IssueProposedViewModel_Factory.create(facilityRepositoryProvider, enumRepositoryProvider, issueRepositoryProvider);
    this.notificationViewModelProvider = NotificationViewModel_Factory.create(userRepositoryProvider);
    this.pfrViewModelProvider = PfrViewModel_Factory.create(userRepositoryProvider);
    // SettingsViewModel takes seven inputs, including the unscoped oauthConfigProvider and the
    // cached DataStateManager, OauthManager and RemoteConfigRepository.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(userRepositoryProvider, applicationPrefsProvider, remoteConfigRepositoryProvider, remoteConfigPrefsProvider, dataStateManagerProvider, oauthManagerProvider, oauthConfigProvider);
    this.contactUsViewModelProvider = ContactUsViewModel_Factory.create(remoteConfigRepositoryProvider, remoteConfigPrefsProvider);
    this.facilityMapViewModelProvider = FacilityMapViewModel_Factory.create(facilityRepositoryProvider);
    this.filterViewModelProvider = FilterViewModel_Factory.create(enumRepositoryProvider, facilityRepositoryProvider, userPrefsProvider);
    // Builds the class-to-provider map with an expected size of 16, which matches the 16 put
    // calls. The raw (Provider) casts let a Provider of a concrete view model stand in for
    // Provider<ViewModel>. FullscreenImageViewModel needs no inputs, so its factory is created
    // inline rather than kept in a field.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(16).put(StartupViewModel.class, (Provider) startupViewModelProvider).put(ApprovedCallingsViewModel.class, (Provider) approvedCallingsViewModelProvider).put(AccessViewModel.class, (Provider) accessViewModelProvider).put(SharedIssueViewModel.class, (Provider) sharedIssueViewModelProvider).put(ContactViewModel.class, (Provider) contactViewModelProvider).put(IssueCreateViewModel.class, (Provider) issueCreateViewModelProvider).put(IssueDetailsViewModel.class, (Provider) issueDetailsViewModelProvider).put(IssueListViewModel.class, (Provider) issueListViewModelProvider).put(IssueProposedViewModel.class, (Provider) issueProposedViewModelProvider).put(NotificationViewModel.class, (Provider) notificationViewModelProvider).put(PfrViewModel.class, (Provider) pfrViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(ContactUsViewModel.class, (Provider) contactUsViewModelProvider).put(FacilityMapViewModel.class, (Provider) facilityMapViewModelProvider).put(FullscreenImageViewModel.class, (Provider) FullscreenImageViewModel_Factory.create()).put(FilterViewModel.class, (Provider) filterViewModelProvider).build();
    // Both view model factories capture the same map provider, so a class registered once is
    // available through either factory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.viewModelFactoryProvider2 = DoubleCheck.provider(org.valnoria.fir.viewmodel.ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    this.ldsStorageUtilProvider = DoubleCheck.provider(LdsStorageUtil_Factory.create());
    this.ldsDeviceUtilProvider = DoubleCheck.provider(LdsDeviceUtil_Factory.create(provideApplication$app_releaseProvider));
    // LdsFeedbackUtil depends on the storage and device utils created on the two lines above.
    // SettingsFragment is the only consumer shown.
    this.ldsFeedbackUtilProvider = DoubleCheck.provider(LdsFeedbackUtil_Factory.create(provideApplication$app_releaseProvider, ldsStorageUtilProvider, ldsDeviceUtilProvider));
    // ExternalIntents takes no inputs. The contact-us, issue detail and proposed-issue fragments
    // share this cached instance.
    this.externalIntentsProvider = DoubleCheck.provider(ExternalIntents_Factory.create());
  }

  @Override
  public Application application() {
    // Returns the scoped Application, the same object every factory in initialize received.
    return provideApplication$app_releaseProvider.get();
  }

  /**
   * Each public inject method just forwards to a private inject helper. The helper sets the
   * target's fields, and the returned instance is ignored.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * PinActivity's helper sets no OAuthManagedActivity fields, unlike most activities here.
   */
  @Override
  public void inject(PinActivity activity) {
    injectPinActivity(activity);
  }

  @Override
  public void inject(AboutActivity activity) {
    injectAboutActivity(activity);
  }

  @Override
  public void inject(StartupActivity activity) {
    injectStartupActivity(activity);
  }

  @Override
  public void inject(UserDataActivity activity) {
    injectUserDataActivity(activity);
  }

  @Override
  public void inject(IssueListActivity activity) {
    injectIssueListActivity(activity);
  }

  @Override
  public void inject(FacilityMapActivity activity) {
    injectFacilityMapActivity(activity);
  }

  @Override
  public void inject(RedeemTokenActivity activity) {
    injectRedeemTokenActivity(activity);
  }

  @Override
  public void inject(IssueCreateActivity activity) {
    injectIssueCreateActivity(activity);
  }

  @Override
  public void inject(IssueDetailsActivity activity) {
    injectIssueDetailsActivity(activity);
  }

  @Override
  public void inject(NetworkFailedActivity activity) {
    injectNetworkFailedActivity(activity);
  }

  @Override
  public void inject(ApprovedCallingsActivity activity) {
    injectApprovedCallingsActivity(activity);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(IssueDetailFragment fragment) {
    injectIssueDetailFragment(fragment);
  }

  @Override
  public void inject(PRFSettingsFragment fragment) {
    injectPRFSettingsFragment(fragment);
  }

  @Override
  public void inject(IssueCreateFragment fragment) {
    injectIssueCreateFragment(fragment);
  }

  @Override
  public void inject(IssueFilterFragment fragment) {
    injectIssueFilterFragment(fragment);
  }

  @Override
  public void inject(IssueClosingFragment fragment) {
    injectIssueClosingFragment(fragment);
  }

  @Override
  public void inject(IssueContactFragment fragment) {
    injectIssueContactFragment(fragment);
  }

  @Override
  public void inject(IssueDetailsProposedFragment fragment) {
    injectIssueDetailsProposedFragment(fragment);
  }

  @Override
  public void inject(FullscreenImageFragment fragment) {
    injectFullscreenImageFragment(fragment);
  }

  @Override
  public void inject(AccountSettingsFragment fragment) {
    injectAccountSettingsFragment(fragment);
  }

  @Override
  public void inject(NotificationSettingsFragment fragment) {
    injectNotificationSettingsFragment(fragment);
  }

  @Override
  public void inject(ContactUsFragment fragment) {
    injectContactUsFragment(fragment);
  }

  /**
   * The Glide module receives the same OAuth interceptor instance the OkHttp clients use.
   */
  @Override
  public void inject(OkHttpLibraryGlideModule module) {
    injectOkHttpLibraryGlideModule(module);
  }

  @Override
  public void inject(FIRMessagingService service) {
    injectFIRMessagingService(service);
  }

  /**
   * The fully qualified worker names refer to the same classes as the imports, so overload
   * resolution is unaffected.
   */
  @Override
  public void inject(org.valnoria.fir.workers.EnumSyncWorker worker) {
    injectEnumSyncWorker(worker);
  }

  @Override
  public void inject(org.valnoria.fir.workers.FacilitySyncWorker worker) {
    injectFacilitySyncWorker(worker);
  }

  @Override
  public void inject(org.valnoria.fir.workers.CleanupWorker worker) {
    injectCleanupWorker(worker);
  }

  @Override
  public void inject(org.valnoria.fir.workers.FCMSyncWorker worker) {
    injectFCMSyncWorker(worker);
  }

  @Override
  public void inject(org.valnoria.fir.workers.IssueSyncWorker worker) {
    injectIssueSyncWorker(worker);
  }

  @Override
  public void inject(org.valnoria.fir.workers.NotificationResolveWorker worker) {
    injectNotificationResolveWorker(worker);
  }

  @Override
  public void inject(org.valnoria.fir.workers.SettingSyncWorker worker) {
    injectSettingSyncWorker(worker);
  }

  @Override
  public void inject(org.valnoria.fir.workers.UserSyncWorker worker) {
    injectUserSyncWorker(worker);
  }

  /**
   * SettingsActivity receives only the two OAuthManagedActivity fields; its fragments are injected
   * separately.
   */
  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(org.valnoria.fir.workers.RemoteConfigSyncWorker worker) {
    injectRemoteConfigSyncWorker(worker);
  }

  /**
   * Every field except OauthConfig comes from a cached provider, so the App shares those objects
   * with screens and workers. OauthConfig is a new instance from getOauthConfig, separate from any
   * that oauthConfigProvider builds.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectAppPrefs(instance, applicationPrefsProvider.get());
    App_MembersInjector.injectRemoteConfigPrefs(instance, remoteConfigPrefsProvider.get());
    App_MembersInjector.injectCc(instance, provideCoroutineContextProvider.get());
    App_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    App_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    App_MembersInjector.injectWorkScheduler(instance, workSchedulerProvider.get());
    App_MembersInjector.injectOauthConfig(instance, getOauthConfig());
    return instance;
  }

  /**
   * Sets four fields: internal intents, DataStateManager, PinPrefs and LdsPinUtil. LdsPinUtil was
   * itself built from the same PinPrefs instance.
   */
  private PinActivity injectPinActivity(PinActivity instance) {
    PinActivity_MembersInjector.injectInternalIntent(instance, internalIntentsProvider.get());
    PinActivity_MembersInjector.injectDataStateManager(instance, dataStateManagerProvider.get());
    PinActivity_MembersInjector.injectLdsPinPrefs(instance, pinPrefsProvider.get());
    PinActivity_MembersInjector.injectLdsPinUtil(instance, ldsPinUtilProvider.get());
    return instance;
  }

  /**
   * The OAuthManagedActivity fields, OauthRefreshUtil and OauthManager, are set first and the
   * subclass fields afterward. Every OAuth-managed activity below follows that order.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    AboutActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    AboutActivity_MembersInjector.injectAppPrefs(instance, applicationPrefsProvider.get());
    AboutActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * StartupActivity takes the org.valnoria.mobile ViewModelFactory, not viewModelFactoryProvider2,
   * but both resolve view models from the same map.
   */
  private StartupActivity injectStartupActivity(StartupActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    StartupActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    StartupActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    StartupActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    StartupActivity_MembersInjector.injectWorkScheduler(instance, workSchedulerProvider.get());
    return instance;
  }

  /**
   * UserDataActivity is given both DataStateManager and UserPrefs, plus the app's own
   * ViewModelFactory.
   */
  private UserDataActivity injectUserDataActivity(UserDataActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    UserDataActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    UserDataActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    UserDataActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    UserDataActivity_MembersInjector.injectDataStateManager(instance, dataStateManagerProvider.get());
    UserDataActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  private IssueListActivity injectIssueListActivity(IssueListActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    IssueListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    IssueListActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    IssueListActivity_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    IssueListActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  private FacilityMapActivity injectFacilityMapActivity(FacilityMapActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    FacilityMapActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    FacilityMapActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * RedeemTokenActivity sets no OAuthManagedActivity fields. Its own injectAuthManager receives
   * the shared OauthManager, together with the coroutine provider.
   */
  private RedeemTokenActivity injectRedeemTokenActivity(RedeemTokenActivity instance) {
    RedeemTokenActivity_MembersInjector.injectAuthManager(instance, oauthManagerProvider.get());
    RedeemTokenActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    RedeemTokenActivity_MembersInjector.injectDataStateManager(instance, dataStateManagerProvider.get());
    RedeemTokenActivity_MembersInjector.injectCoroutineProvider(instance, provideCoroutineContextProvider.get());
    return instance;
  }

  /**
   * Beyond the base OAuth fields, only the view model factory and coroutine provider are set.
   */
  private IssueCreateActivity injectIssueCreateActivity(IssueCreateActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    IssueCreateActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    IssueCreateActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider.get());
    return instance;
  }

  private IssueDetailsActivity injectIssueDetailsActivity(IssueDetailsActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    IssueDetailsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    IssueDetailsActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    IssueDetailsActivity_MembersInjector.injectCc(instance, provideCoroutineContextProvider.get());
    return instance;
  }

  /**
   * Only internal intents are added on top of the two base OAuth fields.
   */
  private NetworkFailedActivity injectNetworkFailedActivity(NetworkFailedActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    NetworkFailedActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    return instance;
  }

  private ApprovedCallingsActivity injectApprovedCallingsActivity(
      ApprovedCallingsActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    ApprovedCallingsActivity_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    ApprovedCallingsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    ApprovedCallingsActivity_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * Sets nine fields, the most of any target here. The view model factory is the
   * org.valnoria.mobile one, and it is the only consumer of LdsFeedbackUtil.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    SettingsFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    SettingsFragment_MembersInjector.injectFeedbackUtil(instance, ldsFeedbackUtilProvider.get());
    SettingsFragment_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    SettingsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    SettingsFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    SettingsFragment_MembersInjector.injectWorkScheduler(instance, workSchedulerProvider.get());
    SettingsFragment_MembersInjector.injectRemoteconfigPrefs(instance, remoteConfigPrefsProvider.get());
    SettingsFragment_MembersInjector.injectDataStateManager(instance, dataStateManagerProvider.get());
    return instance;
  }

  /**
   * IssueDetailFragment has no base-class injector call. It gets the factory, ExternalIntents and
   * RemoteConfigPrefs directly.
   */
  private IssueDetailFragment injectIssueDetailFragment(IssueDetailFragment instance) {
    IssueDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    IssueDetailFragment_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    IssueDetailFragment_MembersInjector.injectRemoteConfigPrefs(instance, remoteConfigPrefsProvider.get());
    return instance;
  }

  /**
   * The view model factory is set through NetworkSettingsFragment_MembersInjector and analytics
   * through PRFSettingsFragment's own injector. NotificationSettingsFragment uses the same split.
   */
  private PRFSettingsFragment injectPRFSettingsFragment(PRFSettingsFragment instance) {
    NetworkSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    PRFSettingsFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * The IssueGenFragment_MembersInjector fields, factory, analytics and network util, are set
   * before IssueCreateFragment's own UserPrefs field.
   */
  private IssueCreateFragment injectIssueCreateFragment(IssueCreateFragment instance) {
    IssueGenFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    IssueGenFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    IssueGenFragment_MembersInjector.injectNetworkUtil(instance, ldsNetworkUtilProvider.get());
    IssueCreateFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    return instance;
  }

  private IssueFilterFragment injectIssueFilterFragment(IssueFilterFragment instance) {
    IssueFilterFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    IssueFilterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    return instance;
  }

  /**
   * IssueClosingFragment is given LdsNetworkUtil directly, without the IssueGenFragment injector.
   */
  private IssueClosingFragment injectIssueClosingFragment(IssueClosingFragment instance) {
    IssueClosingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    IssueClosingFragment_MembersInjector.injectNetworkUtil(instance, ldsNetworkUtilProvider.get());
    return instance;
  }

  private IssueContactFragment injectIssueContactFragment(IssueContactFragment instance) {
    IssueContactFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    IssueContactFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    return instance;
  }

  /**
   * Sets the same three IssueGenFragment fields as injectIssueCreateFragment, then its own
   * ExternalIntents and RemoteConfigPrefs.
   */
  private IssueDetailsProposedFragment injectIssueDetailsProposedFragment(
      IssueDetailsProposedFragment instance) {
    IssueGenFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    IssueGenFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    IssueGenFragment_MembersInjector.injectNetworkUtil(instance, ldsNetworkUtilProvider.get());
    IssueDetailsProposedFragment_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    IssueDetailsProposedFragment_MembersInjector.injectRemoteConfigPrefs(instance, remoteConfigPrefsProvider.get());
    return instance;
  }

  private FullscreenImageFragment injectFullscreenImageFragment(FullscreenImageFragment instance) {
    FullscreenImageFragment_MembersInjector.injectRemoteconfigPrefs(instance, remoteConfigPrefsProvider.get());
    FullscreenImageFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    return instance;
  }

  /**
   * AccountSettingsFragment gets DataStateManager and the app's ViewModelFactory together, along
   * with intents, analytics and user prefs.
   */
  private AccountSettingsFragment injectAccountSettingsFragment(AccountSettingsFragment instance) {
    AccountSettingsFragment_MembersInjector.injectInternalIntents(instance, internalIntentsProvider.get());
    AccountSettingsFragment_MembersInjector.injectDataStateManager(instance, dataStateManagerProvider.get());
    AccountSettingsFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    AccountSettingsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    AccountSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    return instance;
  }

  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    NetworkSettingsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    NotificationSettingsFragment_MembersInjector.injectUserPrefs(instance, userPrefsProvider.get());
    NotificationSettingsFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsProvider.get());
    return instance;
  }

  /**
   * ContactUsFragment uses the org.valnoria.mobile ViewModelFactory, like StartupActivity and
   * SettingsFragment.
   */
  private ContactUsFragment injectContactUsFragment(ContactUsFragment instance) {
    ContactUsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ContactUsFragment_MembersInjector.injectExternalIntents(instance, externalIntentsProvider.get());
    return instance;
  }

  /**
   * Sets the cached OAuth interceptor and RemoteConfigPrefs. Glide requests therefore pass through
   * the same interceptor as the web clients.
   */
  private OkHttpLibraryGlideModule injectOkHttpLibraryGlideModule(OkHttpLibraryGlideModule instance) {
    OkHttpLibraryGlideModule_MembersInjector.injectAccountInterceptor(instance, provideOauthInterceptorProvider.get());
    OkHttpLibraryGlideModule_MembersInjector.injectRemoteConfigPrefs(instance, remoteConfigPrefsProvider.get());
    return instance;
  }

  /**
   * The messaging service receives WorkScheduler and OauthManager.
   */
  private FIRMessagingService injectFIRMessagingService(FIRMessagingService instance) {
    FIRMessagingService_MembersInjector.injectWorkScheduler(instance, workSchedulerProvider.get());
    FIRMessagingService_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    return instance;
  }

  /**
   * BaseUserWorker's OauthManager is set before the worker-specific repository. Every worker here
   * except CleanupWorker and RemoteConfigSyncWorker follows this order.
   */
  private EnumSyncWorker injectEnumSyncWorker(EnumSyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    EnumSyncWorker_MembersInjector.injectEnumRepository(instance, enumRepositoryProvider.get());
    return instance;
  }

  private FacilitySyncWorker injectFacilitySyncWorker(FacilitySyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    FacilitySyncWorker_MembersInjector.injectFacilityRepository(instance, facilityRepositoryProvider.get());
    return instance;
  }

  /**
   * CleanupWorker gets no BaseUserWorker field, only ApplicationPrefs and FacilityRepository.
   */
  private CleanupWorker injectCleanupWorker(CleanupWorker instance) {
    CleanupWorker_MembersInjector.injectPrefs(instance, applicationPrefsProvider.get());
    CleanupWorker_MembersInjector.injectFacilityRepo(instance, facilityRepositoryProvider.get());
    return instance;
  }

  private FCMSyncWorker injectFCMSyncWorker(FCMSyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    FCMSyncWorker_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * IssueSyncWorker is the only worker given the coroutine provider, alongside the base
   * OauthManager and the issue repository.
   */
  private IssueSyncWorker injectIssueSyncWorker(IssueSyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    IssueSyncWorker_MembersInjector.injectCc(instance, provideCoroutineContextProvider.get());
    IssueSyncWorker_MembersInjector.injectIssueRepository(instance, issueRepositoryProvider.get());
    return instance;
  }

  private NotificationResolveWorker injectNotificationResolveWorker(
      NotificationResolveWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    NotificationResolveWorker_MembersInjector.injectIssueRepository(instance, issueRepositoryProvider.get());
    NotificationResolveWorker_MembersInjector.injectAppPrefs(instance, applicationPrefsProvider.get());
    return instance;
  }

  private SettingSyncWorker injectSettingSyncWorker(SettingSyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    SettingSyncWorker_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * UserSyncWorker adds OauthRefreshUtil to the base OauthManager and the user repository.
   */
  private UserSyncWorker injectUserSyncWorker(UserSyncWorker instance) {
    BaseUserWorker_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    UserSyncWorker_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    UserSyncWorker_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    return instance;
  }

  /**
   * Only the cached RemoteConfigRepository is set, with no BaseUserWorker field.
   */
  private RemoteConfigSyncWorker injectRemoteConfigSyncWorker(RemoteConfigSyncWorker instance) {
    RemoteConfigSyncWorker_MembersInjector.injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects modules before the component exists. appModule is mandatory, while webServiceModule
   * is optional and falls back to a default instance.
   */
  public static final class Builder {
    private AppModule appModule;

    private WebServiceModule webServiceModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException with AppModule's canonical name when no AppModule was set. A
     * default WebServiceModule is stored on the builder itself, so a second build() reuses it.
     * Each build() returns a new component with its own cached objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (webServiceModule == null) {
        this.webServiceModule = new WebServiceModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException when passed null. A later call
     * replaces the earlier module, and returning this allows chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as appModule. Setting a module here stops build() from creating the default
     * one.
     */
    public Builder webServiceModule(WebServiceModule webServiceModule) {
      this.webServiceModule = Preconditions.checkNotNull(webServiceModule);
      return this;
    }
  }
}
