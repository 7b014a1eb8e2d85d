/*
 * Wires the app's object graph for Hilt as nested components, each made by a builder that checks
 * its required input and passes its parent components down. SingletonCImpl keeps one provider
 * field per binding. Each field wraps a SwitchingProvider whose integer id picks a constructor
 * call, and a DoubleCheck or SingleCheck wrapper keeps the first result. Control runs from
 * Builder.build() to SingletonCImpl, then through retainedComponentBuilder() and
 * activityComponentBuilder() to ActivityCImpl, then through a ViewModelCBuilder to ViewModelCImpl,
 * which maps view model key names to providers. Child components read the singleton's provider
 * fields directly, and workers come from a class-name map of assisted factories.
 */
package org.valnoria.fir

import android.app.Activity
import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import android.view.View

import androidx.fragment.app.Fragment
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkerParameters

import coil.request.RequestService
import coil.util._Bitmaps

import com.google.common.collect.RegularImmutableMap

import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import dagger.internal.SingleCheck

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import java.util.Locale

import kotlin.collections.MapsKt__MapsJVMKt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient
import okhttp3.internal.http.StatusLine
import okhttp3.logging.HttpLoggingInterceptor

import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.analytics.DefaultAnalytics
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.datasource.database.MainDatabaseWrapper
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsLocalSource
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRemoteSource
import org.valnoria.fir.datasource.repository.access.ApprovedCallingsRepository
import org.valnoria.fir.datasource.repository.enums.EnumLocalSource
import org.valnoria.fir.datasource.repository.enums.EnumRemoteSource
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource
import org.valnoria.fir.datasource.repository.issue.IssueRemoteSource
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeLocalSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRemoteSource
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.repository.user.UserLocalSource
import org.valnoria.fir.datasource.repository.user.UserRemoteSource
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.datasource.sync.IssueSync
import org.valnoria.fir.datasource.webservice.ServiceModule
import org.valnoria.fir.datasource.webservice.ServiceModule_GetAuthenticatedClientFactory
import org.valnoria.fir.datasource.webservice.ServiceModule_GetFcmClientFactory
import org.valnoria.fir.datasource.webservice.WebServiceModule
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideOauthConfigurationFactory
import org.valnoria.fir.datasource.webservice.WebServiceModule_ProvideOkHttpClientFactory
import org.valnoria.fir.datasource.webservice.remotesource.CdnRemoteSource
import org.valnoria.fir.datasource.webservice.service.CdnService
import org.valnoria.fir.datasource.webservice.service.DemoService
import org.valnoria.fir.datasource.webservice.service.FCMService
import org.valnoria.fir.datasource.webservice.service.FirService
import org.valnoria.fir.domain.StringResource
import org.valnoria.fir.domain.StringResourceImpl
import org.valnoria.fir.fcm.FIRMessagingService
import org.valnoria.fir.fcm.Hilt_FIRMessagingService
import org.valnoria.fir.inject.AppModule
import org.valnoria.fir.inject.CoroutinesModule_ProvidesIODispatcherFactory
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.fir.ui.image.CoilManager
import org.valnoria.fir.util.MobileDevUtilWrapper
import org.valnoria.fir.util.upgrade.AppUpgradeUtil
import org.valnoria.fir.ux.access.AccessDeniedViewModel
import org.valnoria.fir.ux.access.AccessDeniedViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.access.AccessDeniedViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.access.AuthorizeViewModel
import org.valnoria.fir.ux.access.AuthorizeViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.access.AuthorizeViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel
import org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.access.callings.ApprovedCallingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.auth.AuthStepHelper
import org.valnoria.fir.ux.auth.PinActivity
import org.valnoria.fir.ux.auth.PinViewModel
import org.valnoria.fir.ux.auth.PinViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.auth.PinViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.auth.SignInActivity
import org.valnoria.fir.ux.auth.SignInViewModel
import org.valnoria.fir.ux.auth.SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.auth.SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.contactus.ContactUsViewModel
import org.valnoria.fir.ux.contactus.ContactUsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.contactus.ContactUsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.facility.FacilityMapViewModel
import org.valnoria.fir.ux.facility.FacilityMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.facility.FacilityMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchViewModel
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.issues.create.GetFacilitySectionUiStateUseCase
import org.valnoria.fir.ux.issues.create.GetIssueInformationSectionUiStateUseCase
import org.valnoria.fir.ux.issues.create.GetReportedBySectionUiStateUseCase
import org.valnoria.fir.ux.issues.create.IssueCreateViewModel
import org.valnoria.fir.ux.issues.create.IssueCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.issues.create.IssueCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.issues.create.contacts.ContactsViewModel
import org.valnoria.fir.ux.issues.create.contacts.ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.issues.create.contacts.ContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackViewModel
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.issues.details.feedback.IssueFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpViewModel
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.issues.details.requesthelp.RequestHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerViewModel
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.issues.list.IssueListViewModel
import org.valnoria.fir.ux.issues.list.IssueListViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.issues.list.IssueListViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.main.MainActivity
import org.valnoria.fir.ux.settings.SettingsViewModel
import org.valnoria.fir.ux.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.settings.about.AboutViewModel
import org.valnoria.fir.ux.settings.about.AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.settings.about.AboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.settings.account.AccountViewModel
import org.valnoria.fir.ux.settings.account.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.settings.account.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneViewModel
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.settings.account.PreferredTimeZoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.settings.feedback.FeedbackViewModel
import org.valnoria.fir.ux.settings.feedback.FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.settings.feedback.FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.settings.notifications.NotificationsViewModel
import org.valnoria.fir.ux.settings.notifications.NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.settings.notifications.NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigViewModel
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.ux.startup.StartupViewModel
import org.valnoria.fir.ux.startup.StartupViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import org.valnoria.fir.ux.startup.StartupViewModel_HiltModules_KeyModule_Provide_LazyMapKey
import org.valnoria.fir.workers.AnalyticsSyncWorker
import org.valnoria.fir.workers.AnalyticsSyncWorker_AssistedFactory
import org.valnoria.fir.workers.CleanupWorker
import org.valnoria.fir.workers.CleanupWorker_AssistedFactory
import org.valnoria.fir.workers.EnumSyncWorker
import org.valnoria.fir.workers.EnumSyncWorker_AssistedFactory
import org.valnoria.fir.workers.FCMSyncWorker
import org.valnoria.fir.workers.FCMSyncWorker_AssistedFactory
import org.valnoria.fir.workers.FacilitySyncWorker
import org.valnoria.fir.workers.FacilitySyncWorker_AssistedFactory
import org.valnoria.fir.workers.MaintenanceModeWorker
import org.valnoria.fir.workers.MaintenanceModeWorker_AssistedFactory
import org.valnoria.fir.workers.NotificationResolveWorker
import org.valnoria.fir.workers.NotificationResolveWorker_AssistedFactory
import org.valnoria.fir.workers.RemoteConfigSyncWorker
import org.valnoria.fir.workers.RemoteConfigSyncWorker_AssistedFactory
import org.valnoria.fir.workers.SubmitFeedbackWorker
import org.valnoria.fir.workers.SubmitFeedbackWorker_AssistedFactory
import org.valnoria.fir.workers.SyncIssuesWorker
import org.valnoria.fir.workers.SyncIssuesWorker_AssistedFactory
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.prefs.PinUtil
import org.valnoria.mobile.about.prefs.AboutPrefs
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.mobile.util.EncryptUtil
import org.valnoria.mobile.util.LdsDeviceUtil

/**
 * Holds the nested builder and component classes. It has no fields or functions of its own, so the
 * graph is reached by constructing Builder, supplying the context module and calling build().
 */
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Only applicationContextModule can be set from outside. The other three modules are always
   * default-constructed in build().
   */
  class Builder {
    private var appModule: AppModule? = null

    /**
     * Callers must supply this module. Every place below that needs the Application gets it from
     * this module through ApplicationContextModule_ProvideApplicationFactory.provideApplication,
     * which is why it is passed on to SingletonCImpl as an internal field.
     */
    private var applicationContextModule: ApplicationContextModule? = null

    private var serviceModule: ServiceModule? = null

    private var webServiceModule: WebServiceModule? = null

    /**
     * Unlike the child builders, this setter returns Unit rather than the builder, so it cannot be
     * chained with build(). A second call replaces the module set by the first.
     */
    fun applicationContextModule(applicationContextModule: ApplicationContextModule) {
      this.applicationContextModule = applicationContextModule
    }

    /**
     * appModule, serviceModule and webServiceModule are created with their no-argument
     * constructors when not set. Only applicationContextModule has no default and must be supplied
     * before build(). If it is missing, the `!!` below throws even if the check before it does
     * not.
     */
    fun build(): App_HiltComponents.SingletonC {
      // The null check keeps a module that is already set. On the first build() this branch fills
      // appModule, and because the field then stays set, a later build() on the same Builder
      // reuses that AppModule instance.
      if (appModule == null) {
        this.appModule = AppModule()
      }
      // Passes the possibly null module together with its class. Because this runs after appModule
      // is defaulted, a build() that fails here has already filled appModule on this Builder.
      MapsKt__MapsJVMKt.checkBuilderRequirement(applicationContextModule,
          ApplicationContextModule::class.java)
      if (serviceModule == null) {
        this.serviceModule = ServiceModule()
      }
      if (webServiceModule == null) {
        this.webServiceModule = WebServiceModule()
      }
      // Each build() returns a new SingletonCImpl, and singleton scope is per instance. Two builds
      // give two separate AuthenticationManagers, database wrappers and app-wide coroutine scopes,
      // although a reused Builder hands both the same module objects.
      return SingletonCImpl(appModule!!, applicationContextModule!!, serviceModule!!,
          webServiceModule!!)
    }
  }

  /**
   * Creates activity-retained components. It keeps the SingletonCImpl that made it, so every
   * retained component it builds reads the same singleton providers.
   */
  class ActivityRetainedCBuilder(
    private val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ActivityRetainedC.Builder {
    /**
     * Stored only so build() can require it. ActivityRetainedCImpl is constructed from the
     * singleton alone and does not receive the holder.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Accepts null and returns this for chaining. A null stored here is not rejected until build()
     * runs the requirement check.
     */
    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?):
        ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
    }

    /**
     * A SavedStateHandleHolder must be set before build(). Each build() returns a new
     * ActivityRetainedCImpl, so each retained component has its own retained lifecycle.
     */
    override fun build(): ActivityRetainedComponent {
      // This check is the only read of savedStateHandleHolder; nothing after it uses the value.
      MapsKt__MapsJVMKt.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
      // The new component gets just its parent. Its retained lifecycle comes from its own
      // DoubleCheck provider, not from anything held by this builder.
      return ActivityRetainedCImpl(singletonCImpl)
    }
  }

  /**
   * Builds activity components from both parents. It keeps them so each ActivityCImpl can reach
   * singleton bindings and create view model builders over the same retained component.
   */
  class ActivityCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : App_HiltComponents.ActivityC.Builder {
    /**
     * Held only for the requirement check in build(). ActivityCImpl is not given the activity, so
     * the members it injects come from singleton providers alone.
     */
    private var activity: Activity? = null

    /**
     * Stores the activity and returns this; a later call before build() replaces the earlier
     * activity.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    override fun build(): ActivityComponent {
      // Fails when activity() was not called. The activity value itself goes no further than this
      // check.
      MapsKt__MapsJVMKt.checkBuilderRequirement(activity, Activity::class.java)
      // Returns a new ActivityCImpl on each build(). ActivityCImpl holds no scoped state of its
      // own, so two instances hand out the same singleton objects.
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl)
    }
  }

  /**
   * Carries the two parent components into each ViewModelCImpl it builds. The per-view-model
   * inputs arrive through the two setters below, and build() requires both.
   */
  class ViewModelCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : App_HiltComponents.ViewModelC.Builder {
    /**
     * This is the one per-view-model input that reaches the component. Of the view model ids in
     * ViewModelCImpl, 5, 7, 10, 12, 13, 16 and 19 take it, so seven of the 23 view models depend
     * on it.
     */
    private var savedStateHandle: SavedStateHandle? = null

    /**
     * Typed as ViewModelLifecycle, although its setter takes a RetainedLifecycleImpl. The only
     * read is the requirement check in build().
     */
    private var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Accepts null and returns this. The non-null requirement is enforced later, in build().
     */
    override fun savedStateHandle(savedStateHandle: SavedStateHandle?): ViewModelComponentBuilder {
      this.savedStateHandle = savedStateHandle
      return this
    }

    /**
     * Stores the lifecycle and returns this for chaining. A second call before build() replaces
     * the first value.
     */
    override fun viewModelLifecycle(viewModelLifecycle: RetainedLifecycleImpl?): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    /**
     * Both savedStateHandle and viewModelLifecycle must be set before build(), although only
     * savedStateHandle is passed on to ViewModelCImpl. The `!!` below fails if the handle is null.
     */
    override fun build(): ViewModelComponent {
      MapsKt__MapsJVMKt.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      MapsKt__MapsJVMKt.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
    }
  }

  /**
   * Builds service components over the singleton. Service components keep no per-service state, so
   * they reach the singleton providers directly.
   */
  class ServiceCBuilder(
    private val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ServiceC.Builder {
    /**
     * Declared with the general Service type, so the Hilt_FIRMessagingService passed to service()
     * fits. It is used only by the check in build().
     */
    private var service: Service? = null

    /**
     * Accepts null and returns this. The value is validated in build(), not here.
     */
    override fun service(service: Hilt_FIRMessagingService?): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      MapsKt__MapsJVMKt.checkBuilderRequirement(service, Service::class.java)
      // ServiceCImpl receives only the singleton, not the service. The service object is handed
      // over later, as the argument of injectFIRMessagingService.
      return ServiceCImpl(singletonCImpl)
    }
  }

  class ViewCBuilder : App_HiltComponents.ViewC.Builder {
    private var activityCImpl: ActivityCImpl? = null

    private var activityRetainedCImpl: ActivityRetainedCImpl? = null

    private var singletonCImpl: SingletonCImpl? = null

    private var view: View? = null
  }

  class ViewWithFragmentCBuilder : App_HiltComponents.ViewWithFragmentC.Builder {
    private var activityCImpl: ActivityCImpl? = null

    private var activityRetainedCImpl: ActivityRetainedCImpl? = null

    private var fragmentCImpl: FragmentCImpl? = null

    private var singletonCImpl: SingletonCImpl? = null

    private var view: View? = null
  }

  class FragmentCBuilder : App_HiltComponents.FragmentC.Builder {
    private var activityCImpl: ActivityCImpl? = null

    private var activityRetainedCImpl: ActivityRetainedCImpl? = null

    private var fragment: Fragment? = null

    private var singletonCImpl: SingletonCImpl? = null
  }

  /**
   * One instance is created per ViewModelCBuilder.build(). View models created from the same
   * instance share its savedStateHandle.
   */
  class ViewModelCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val savedStateHandle: SavedStateHandle,
  ) : App_HiltComponents.ViewModelC() {
    /**
     * Passed into every SwitchingProvider made in init. Branches that need the handle read it
     * through this reference, so a provider only ever sees the handle of the component that
     * created it.
     */
    private val viewModelCImpl: ViewModelCImpl = this

    /**
     * The 23 provider fields below are assigned once in init and read only by getHiltViewModelMap.
     * None is wrapped in DoubleCheck, so the map hands out providers that build a new view model
     * on each get().
     */
    private var aboutViewModelProvider: Provider<*>

    private var accessDeniedViewModelProvider: Provider<*>

    private var accountViewModelProvider: Provider<*>

    private var approvedCallingsViewModelProvider: Provider<*>

    private var authorizeViewModelProvider: Provider<*>

    private var contactUsViewModelProvider: Provider<*>

    private var contactsViewModelProvider: Provider<*>

    private var facilityMapViewModelProvider: Provider<*>

    private var facilitySearchViewModelProvider: Provider<*>

    private var feedbackViewModelProvider: Provider<*>

    private var imageViewerViewModelProvider: Provider<*>

    private var issueCreateViewModelProvider: Provider<*>

    private var issueDetailsViewModelProvider: Provider<*>

    private var issueFeedbackViewModelProvider: Provider<*>

    private var issueListViewModelProvider: Provider<*>

    private var notificationsViewModelProvider: Provider<*>

    private var pinViewModelProvider: Provider<*>

    private var preferredTimeZoneViewModelProvider: Provider<*>

    private var remoteConfigViewModelProvider: Provider<*>

    private var requestHelpViewModelProvider: Provider<*>

    private var settingsViewModelProvider: Provider<*>

    private var signInViewModelProvider: Provider<*>

    private var startupViewModelProvider: Provider<*>

    /**
     * The ids run from 0 to 22 in the same alphabetical order as the when-branches in
     * SwitchingProvider.get(). Adding a view model means adding a field here, a branch there, and
     * an entry in both getHiltViewModelMap and getViewModelKeys. Any id outside 0 to 22 throws
     * AssertionError.
     */
    init {
      // Every provider receives the same three components, and the trailing number is the only
      // difference. For example, id 3 selects the branch that builds ApprovedCallingsViewModel
      // from the analytics singleton, the callings repository and the current locale.
      this.aboutViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 0)
      this.accessDeniedViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 1)
      this.accountViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 2)
      this.approvedCallingsViewModelProvider = SwitchingProvider<Any>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 3)
      this.authorizeViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 4)
      this.contactUsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 5)
      this.contactsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 6)
      this.facilityMapViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 7)
      this.facilitySearchViewModelProvider = SwitchingProvider<Any>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 8)
      this.feedbackViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 9)
      this.imageViewerViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 10)
      this.issueCreateViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 11)
      this.issueDetailsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 12)
      this.issueFeedbackViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 13)
      this.issueListViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 14)
      this.notificationsViewModelProvider = SwitchingProvider<Any>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 15)
      this.pinViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 16)
      this.preferredTimeZoneViewModelProvider = SwitchingProvider<Any>(singletonCImpl,
          activityRetainedCImpl, viewModelCImpl, 17)
      this.remoteConfigViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 18)
      this.requestHelpViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 19)
      this.settingsViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 20)
      this.signInViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 21)
      this.startupViewModelProvider = SwitchingProvider<Any>(singletonCImpl, activityRetainedCImpl,
          viewModelCImpl, 22)
    }

    /**
     * This map goes from each view model key to its provider. 23 is the number of entries that
     * follow. The keys must be the same 23 that getViewModelKeys lists; a view model in one map
     * but not the other is not handled consistently. The map is rebuilt on every call.
     */
    override fun getHiltViewModelMap(): LazyClassKeyMap {
      // The label expectedSize goes with 23, the same count passed to StatusLine on the next line.
      // Both literals, and the matching pair in getViewModelKeys, must rise together when a view
      // model is added.
      _Bitmaps.checkNonnegative(23, "expectedSize")
      // Entries are collected in a StatusLine sized for 23. buildOrThrow() at the end turns them
      // into the RegularImmutableMap that LazyClassKeyMap wraps.
      val builder = StatusLine(23)
      // Keys here come from each view model's BindsModule key class, whereas getViewModelKeys
      // reads the KeyModule one. Entries run in alphabetical order, which matches ids 0 to 22 of
      // the provider fields.
      builder.put(AboutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          aboutViewModelProvider)
      builder.put(AccessDeniedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          accessDeniedViewModelProvider)
      builder.put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          accountViewModelProvider)
      builder.put(ApprovedCallingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          approvedCallingsViewModelProvider)
      builder.put(AuthorizeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          authorizeViewModelProvider)
      builder.put(ContactUsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          contactUsViewModelProvider)
      builder.put(ContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          contactsViewModelProvider)
      builder.put(FacilityMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          facilityMapViewModelProvider)
      builder.put(FacilitySearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          facilitySearchViewModelProvider)
      builder.put(FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          feedbackViewModelProvider)
      builder.put(ImageViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          imageViewerViewModelProvider)
      builder.put(IssueCreateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          issueCreateViewModelProvider)
      builder.put(IssueDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          issueDetailsViewModelProvider)
      builder.put(IssueFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          issueFeedbackViewModelProvider)
      builder.put(IssueListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          issueListViewModelProvider)
      builder.put(NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          notificationsViewModelProvider)
      builder.put(PinViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          pinViewModelProvider)
      builder.put(PreferredTimeZoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          preferredTimeZoneViewModelProvider)
      builder.put(RemoteConfigViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          remoteConfigViewModelProvider)
      builder.put(RequestHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          requestHelpViewModelProvider)
      builder.put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          settingsViewModelProvider)
      builder.put(SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          signInViewModelProvider)
      builder.put(StartupViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
          startupViewModelProvider)
      val map: RegularImmutableMap = builder.buildOrThrow()
      // Callers receive the wrapper, whose values are the 23 unmemoized providers assigned in
      // init.
      return LazyClassKeyMap(map)
    }

    // Creates the view model selected by id.
    class SwitchingProvider<T : Any>(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
      private val viewModelCImpl: ViewModelCImpl,
      private val id: Int,
    ) : Provider<T> {
      /**
       * This provider is not memoized. Every get() builds a new view model, with fresh unscoped
       * dependencies and the shared singletons. Each id must stay paired with the field assigned
       * in init and with the key that field is stored under in getHiltViewModelMap.
       */
      override fun get(): T {
        // Each branch passes arguments in its constructor's order. The casts turn Provider<*>
        // results into the expected types; by Kotlin's rules a field holding a provider of another
        // type fails here with ClassCastException at runtime.
        when (id) {
          // AboutViewModel needs only Analytics. If nothing has built the analytics chain yet, its
          // first get() creates singleton ids 52, 53 and 54.
          0 -> return AboutViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics) as T
          // Takes three singletons. If nothing has built DataStateManager yet, requesting it here
          // triggers the wide build described at singleton case 5.
          1 -> return AccessDeniedViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              singletonCImpl.dataStateManagerProvider.get() as DataStateManager,
              singletonCImpl.externalIntentsProvider.get() as ExternalIntents) as T
          // The Application comes straight from the context module on each creation rather than
          // from a cached provider. LdsDeviceUtil is the DoubleCheck instance that
          // DefaultAnalytics also holds, and InternalIntents is the one injected into the sign-in
          // and PIN activities.
          2 -> return AccountViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.dataStateManagerProvider.get() as DataStateManager,
              singletonCImpl.ldsDeviceUtilProvider.get() as LdsDeviceUtil,
              singletonCImpl.internalIntentsProvider.get() as InternalIntents) as T
          // Locale.getDefault() is read each time this view model is created. A view model created
          // after a locale change sees the new locale, while the singleton repositories keep the
          // one they first captured.
          3 -> return ApprovedCallingsViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              singletonCImpl.approvedCallingsRepositoryProvider.get() as ApprovedCallingsRepository,
              Locale.getDefault()) as T
          // The IO dispatcher is fetched by calling its factory directly. There is no provider
          // field for it, so nothing is cached here. WorkScheduler is the same instance that
          // FIRMessagingService receives.
          4 -> return AuthorizeViewModel(CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(),
              singletonCImpl.authStepHelperProvider.get() as AuthStepHelper,
              singletonCImpl.userRepositoryProvider.get() as UserRepository,
              singletonCImpl.workSchedulerProvider.get() as WorkScheduler) as T
          // ContactUs reads the handle of its own ViewModelCImpl. Two ContactUs view models
          // created by different components therefore see different handles.
          5 -> return ContactUsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
              singletonCImpl.facilityRepositoryProvider.get() as FacilityRepository,
              singletonCImpl.issueRepositoryProvider.get() as IssueRepository,
              viewModelCImpl.savedStateHandle) as T
          // Contacts shares SharedRepository (singleton id 60) with FacilityMap, FacilitySearch,
          // IssueCreate, IssueList and the use case of id 61, so any state held there is common to
          // them.
          6 -> return ContactsViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.sharedRepositoryProvider.get() as SharedRepository) as T
          // FacilityMapViewModel mixes one per-component input, the handle, with three singletons
          // and the Application.
          7 -> return FacilityMapViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.facilityRepositoryProvider.get() as FacilityRepository,
              viewModelCImpl.savedStateHandle,
              singletonCImpl.sharedRepositoryProvider.get() as SharedRepository) as T
          // Unlike FacilityMap, FacilitySearch gets no handle or Application, only the two
          // singleton repositories.
          8 -> return FacilitySearchViewModel(singletonCImpl.facilityRepositoryProvider.get() as FacilityRepository,
              singletonCImpl.sharedRepositoryProvider.get() as SharedRepository) as T
          // getRemoteConfig() runs here on each creation, so every FeedbackViewModel holds its own
          // RemoteConfig over the shared prefs and EncryptUtil.
          9 -> return FeedbackViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
              singletonCImpl.getRemoteConfig(),
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource) as T
          // This view model's only dependency is the SavedStateHandle of its own ViewModelCImpl.
          10 -> return ImageViewerViewModel(viewModelCImpl.savedStateHandle) as T
          // Takes ten arguments, nine of them from provider fields; only the Application is
          // fetched directly. The three use cases (ids 61, 63, 64) share one StringResource from
          // id 62, so the first IssueCreate in a component also builds StringResourceImpl.
          11 -> return IssueCreateViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.getFacilitySectionUiStateUseCaseProvider.get() as GetFacilitySectionUiStateUseCase,
              singletonCImpl.getIssueInformationSectionUiStateUseCaseProvider.get() as GetIssueInformationSectionUiStateUseCase,
              singletonCImpl.getReportedBySectionUiStateUseCaseProvider.get() as GetReportedBySectionUiStateUseCase,
              singletonCImpl.issueRepositoryProvider.get() as IssueRepository,
              singletonCImpl.issueTypeRepositoryProvider.get() as IssueTypeRepository,
              singletonCImpl.maintenanceModeRepositoryProvider.get() as MaintenanceModeRepository,
              singletonCImpl.sharedRepositoryProvider.get() as SharedRepository) as T
          // IssueDetails gets a fresh RemoteConfig and its component's handle. The repository and
          // intents are shared singletons.
          12 -> return IssueDetailsViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
              singletonCImpl.issueRepositoryProvider.get() as IssueRepository,
              singletonCImpl.getRemoteConfig(), viewModelCImpl.savedStateHandle) as T
          // IssueFeedback takes no Analytics. Its only per-component input is the handle, next to
          // the enum and issue repositories.
          13 -> return IssueFeedbackViewModel(singletonCImpl.enumRepositoryProvider.get() as EnumRepository,
              singletonCImpl.issueRepositoryProvider.get() as IssueRepository,
              viewModelCImpl.savedStateHandle) as T
          // MaintenanceModeRepository comes from a SingleCheck provider. After a first-access
          // race, this view model may hold a different instance than IssueCreate, Settings or
          // Startup.
          14 -> return IssueListViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.enumRepositoryProvider.get() as EnumRepository,
              singletonCImpl.issueRepositoryProvider.get() as IssueRepository,
              singletonCImpl.maintenanceModeRepositoryProvider.get() as MaintenanceModeRepository,
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.sharedRepositoryProvider.get() as SharedRepository) as T
          // Notifications reads UserRepository. If that repository is not built yet, its first
          // get() builds the user sources and both HTTP clients (ids 15 and 21).
          15 -> return NotificationsViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.userRepositoryProvider.get() as UserRepository) as T
          // PinViewModel is the only view model here that receives the app-wide CoroutineScope of
          // singleton id 2. Coroutines it starts there belong to that scope, not to the view
          // model's own lifetime.
          16 -> return PinViewModel(singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
              viewModelCImpl.savedStateHandle,
              singletonCImpl.userRepositoryProvider.get() as UserRepository) as T
          // No Analytics or Application here, only preferences and the user repository.
          17 -> return PreferredTimeZoneViewModel(singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.userRepositoryProvider.get() as UserRepository) as T
          // The sole argument is a new RemoteConfig made for this view model.
          18 -> return RemoteConfigViewModel(singletonCImpl.getRemoteConfig()) as T
          // RequestHelp takes the Application, IssueRepository and its component's handle.
          // IssueRepository's first get() reaches NetworkUtil and with it the ConnectivityManager
          // lookup.
          19 -> return RequestHelpViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.issueRepositoryProvider.get() as IssueRepository,
              viewModelCImpl.savedStateHandle) as T
          // Eight arguments. WorkScheduler here is the instance that Authorize, Startup,
          // IssueLocalSource and FIRMessagingService also get.
          20 -> return SettingsViewModel(singletonCImpl.provideAnalyticsProvider.get() as Analytics,
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
              singletonCImpl.maintenanceModeRepositoryProvider.get() as MaintenanceModeRepository,
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.getRemoteConfig(),
              singletonCImpl.userRepositoryProvider.get() as UserRepository,
              singletonCImpl.workSchedulerProvider.get() as WorkScheduler) as T
          // SignIn requests DataStateManager. If a sign-in screen is the first to ask for it, the
          // wide build of singleton case 5 happens during this view model's creation.
          21 -> return SignInViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
              singletonCImpl.dataStateManagerProvider.get() as DataStateManager,
              singletonCImpl.internalIntentsProvider.get() as InternalIntents,
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource) as T
          // Nine arguments, including the database wrapper of id 11. It is the same instance that
          // the local sources, IssueRepository and DataStateManager receive.
          22 -> return StartupViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
              singletonCImpl.authStepHelperProvider.get() as AuthStepHelper,
              singletonCImpl.mainDatabaseWrapperProvider.get() as MainDatabaseWrapper,
              singletonCImpl.internalIntentsProvider.get() as InternalIntents,
              singletonCImpl.maintenanceModeRepositoryProvider.get() as MaintenanceModeRepository,
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.getRemoteConfig(),
              singletonCImpl.workSchedulerProvider.get() as WorkScheduler) as T
          else -> throw AssertionError(id)
        }
      }
    }
  }

  class ViewCImpl : App_HiltComponents.ViewC() {
    private var activityCImpl: ActivityCImpl? = null

    private var activityRetainedCImpl: ActivityRetainedCImpl? = null

    private var singletonCImpl: SingletonCImpl? = null

    private var viewCImpl: ViewCImpl? = null
  }

  class ViewWithFragmentCImpl : App_HiltComponents.ViewWithFragmentC() {
    private var activityCImpl: ActivityCImpl? = null

    private var activityRetainedCImpl: ActivityRetainedCImpl? = null

    private var fragmentCImpl: FragmentCImpl? = null

    private var singletonCImpl: SingletonCImpl? = null

    private var viewWithFragmentCImpl: ViewWithFragmentCImpl? = null
  }

  class FragmentCImpl : App_HiltComponents.FragmentC() {
    private var activityCImpl: ActivityCImpl? = null

    private var activityRetainedCImpl: ActivityRetainedCImpl? = null

    private var fragmentCImpl: FragmentCImpl? = null

    private var singletonCImpl: SingletonCImpl? = null
  }

  /**
   * Each call to getViewModelComponentBuilder() or getHiltInternalFactoryFactory() creates a new
   * ViewModelCBuilder over the same singleton and retained components.
   */
  class ActivityCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
  ) : App_HiltComponents.ActivityC() {
    private val activityCImpl: ActivityCImpl = this

    /**
     * Each call builds a fresh key map and a new ViewModelCBuilder over this activity's two
     * parents. The builder is not shared between calls.
     */
    override fun getHiltInternalFactoryFactory(): RequestService =
        RequestService(getViewModelKeys(), 18, ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

    /**
     * This map holds only key presence, with every value true. It must list exactly the view
     * models that getHiltViewModelMap has providers for. 23 is the number of put calls below.
     */
    override fun getViewModelKeys(): LazyClassKeyMap {
      _Bitmaps.checkNonnegative(23, "expectedSize")
      val builder = StatusLine(23)
      builder.put(AboutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(AccessDeniedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(ApprovedCallingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(AuthorizeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(ContactUsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(ContactsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(FacilityMapViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(FacilitySearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(ImageViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(IssueCreateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(IssueDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(IssueFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(IssueListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(NotificationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(PinViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(PreferredTimeZoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(RemoteConfigViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(RequestHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      builder.put(StartupViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
      val map: RegularImmutableMap = builder.buildOrThrow()
      return LazyClassKeyMap(map)
    }

    /**
     * Same builder type as the one inside getHiltInternalFactoryFactory, but created separately,
     * so the two builders do not share a handle or lifecycle.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Members are assigned from the singleton providers. Every activity injected here receives the
     * same helper and authentication manager instances.
     */
    override fun injectMainActivity(activity: MainActivity) {
      // The helper (singleton case 36) takes DataStateManager. If MainActivity is injected before
      // anything else asks for either, this get() triggers the wide case 5 build.
      activity.oAuthRefreshRedirectHelper =
          singletonCImpl.oAuthRefreshRedirectHelperProvider.get() as OAuthRefreshRedirectHelper
      // This is the same instance that getAuthManager() returns on the singleton.
      activity.authenticationManager =
          singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
    }

    override fun injectSignInActivity(activity: SignInActivity) {
      // SignInActivity's field is named authManager rather than authenticationManager. The names
      // differ per activity, but the object is the same singleton.
      activity.authManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
      // InternalIntents (case 24) is built from the AuthenticationManager. The line above has
      // already made sure that manager exists.
      activity.internalIntents = singletonCImpl.internalIntentsProvider.get() as InternalIntents
    }

    override fun injectPinActivity(activity: PinActivity) {
      // InternalIntents comes first. Its get() builds the authentication manager if needed, before
      // DataStateManager on the next line would.
      activity.internalIntents = singletonCImpl.internalIntentsProvider.get() as InternalIntents
      // This DataStateManager is shared with AppUpgradeUtil, OAuthRefreshRedirectHelper and the
      // AccessDenied, Account and SignIn view models.
      activity.dataStateManager = singletonCImpl.dataStateManagerProvider.get() as DataStateManager
    }
  }

  /**
   * Service component. It holds only the singleton and injects fields from the singleton's
   * providers.
   */
  class ServiceCImpl(
    private val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ServiceC() {
    private val serviceCImpl: ServiceCImpl = this

    /**
     * The service receives the same WorkScheduler and AuthenticationManager singletons that
     * activities and view models use.
     */
    override fun injectFIRMessagingService(service: FIRMessagingService) {
      // WorkScheduler's first get() builds preferences (case 1). The authentication manager on the
      // next line also needs them through case 7, so it finds them already made.
      service.workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler
      service.authenticationManager =
          singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
    }
  }

  /**
   * Activity-retained component. It owns one retained lifecycle and creates activity component
   * builders that point back at it.
   */
  class ActivityRetainedCImpl(
    private val singletonCImpl: SingletonCImpl,
  ) : App_HiltComponents.ActivityRetainedC() {
    private val activityRetainedCImpl: ActivityRetainedCImpl = this

    /**
     * Declared var but assigned once, in init. getActivityRetainedLifecycle() is its only reader.
     */
    private var provideActivityRetainedLifecycleProvider: Provider<*>

    /**
     * DoubleCheck gives one RetainedLifecycleImpl per ActivityRetainedCImpl. Every call to
     * getActivityRetainedLifecycle() returns that same object.
     */
    init {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(SwitchingProvider<Any>(singletonCImpl,
          this))
    }

    /**
     * The cast matches what the nested provider returns, since it constructs RetainedLifecycleImpl
     * directly.
     */
    override fun getActivityRetainedLifecycle(): RetainedLifecycleImpl {
      return provideActivityRetainedLifecycleProvider.get() as RetainedLifecycleImpl
    }

    /**
     * Each call makes a new ActivityCBuilder bound to this retained component. Activities built
     * through it share this component as their retained parent.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Provider for the single retained binding. Its id is a fixed field rather than a constructor
     * parameter.
     */
    class SwitchingProvider<T : Any>(
      private val singletonCImpl: SingletonCImpl,
      private val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : Provider<T> {
      // Fixed at 0, so the check in get() passes on every call.
      private val id: Int = 0

      override fun get(): T {
        if (id != 0) {
          throw AssertionError(id)
        }
        // Builds a new RetainedLifecycleImpl on each call. The DoubleCheck in init is what keeps
        // it to one per component.
        return RetainedLifecycleImpl() as T
      }
    }
  }

  /**
   * This is the application-wide component. Every DoubleCheck provider here yields one instance
   * per SingletonCImpl. Unscoped helpers such as getRemoteConfig() and getAboutPrefs() build a new
   * object on every call.
   */
  class SingletonCImpl(
    private val appModule: AppModule,
    internal val applicationContextModule: ApplicationContextModule,
    private val serviceModule: ServiceModule,
    private val webServiceModule: WebServiceModule,
  ) : App_HiltComponents.SingletonC() {
    /**
     * Handed to child builders by retainedComponentBuilder() and serviceComponentBuilder(). It is
     * the same object as this.
     */
    private val singletonCImpl: SingletonCImpl = this

    /**
     * Internal fields are read from the sibling view model, activity and service classes through
     * singletonCImpl. Private ones are used only by SingletonCImpl and its nested
     * SwitchingProvider.
     */
    internal var providesCoroutineScopeProvider: Provider<*>

    private var provideHttpLoggingInterceptorProvider: Provider<*>

    private var provideJsonProvider: Provider<*>

    internal var appPreferenceDataSourceProvider: Provider<*>

    /**
     * Read only by case 6, the authentication manager.
     */
    private var provideOauthConfigurationProvider: Provider<*>

    /**
     * Read by cases 5, 13, 15, 18, 24, 27, 36, 49 and 59, by getAuthManager(), by several view
     * models and by the activity and service injectors. All of them share one manager.
     */
    internal var provideAuthenticationManagerProvider: Provider<*>

    private var pinUtilProvider: Provider<*>

    /**
     * Read by cases 5, 10, 22, 34, 46 and 57, by issueTypeLocalSource() and by StartupViewModel,
     * so one database wrapper backs all local storage.
     */
    internal var mainDatabaseWrapperProvider: Provider<*>

    private var facilityLocalSourceProvider: Provider<*>

    private var demoServiceProvider: Provider<*>

    /**
     * Read only by FirService (case 14).
     */
    private var getAuthenticatedClientProvider: Provider<*>

    private var firServiceProvider: Provider<*>

    private var facilityRemoteSourceProvider: Provider<*>

    private var issueTypeRemoteSourceProvider: Provider<*>

    internal var issueTypeRepositoryProvider: Provider<*>

    private var userLocalSourceProvider: Provider<*>

    /**
     * Read only by FCMService (case 20).
     */
    private var getFcmClientProvider: Provider<*>

    private var fCMServiceProvider: Provider<*>

    private var userRemoteSourceProvider: Provider<*>

    internal var userRepositoryProvider: Provider<*>

    /**
     * Read by cases 22 and 46, by getWorkScheduler(), by ServiceCImpl and by the Authorize,
     * Settings and Startup view models.
     */
    internal var workSchedulerProvider: Provider<*>

    private var issueLocalSourceProvider: Provider<*>

    internal var internalIntentsProvider: Provider<*>

    private var provideAuthenticationInterceptorProvider: Provider<*>

    /**
     * Read only by CoilManager (case 25).
     */
    private var provideOkHttpClientProvider: Provider<*>

    private var coilManagerProvider: Provider<*>

    internal var dataStateManagerProvider: Provider<*>

    private var appUpgradeUtilProvider: Provider<*>

    private var encryptUtilProvider: Provider<*>

    /**
     * The assisted factory fields go into the map built in getWorkerFactory(), which is the only
     * place they are read.
     */
    private var analyticsSyncWorker_AssistedFactoryProvider: Provider<*>

    internal var facilityRepositoryProvider: Provider<*>

    private var cleanupWorker_AssistedFactoryProvider: Provider<*>

    private var enumLocalSourceProvider: Provider<*>

    private var enumRemoteSourceProvider: Provider<*>

    internal var enumRepositoryProvider: Provider<*>

    internal var oAuthRefreshRedirectHelperProvider: Provider<*>

    private var enumSyncWorker_AssistedFactoryProvider: Provider<*>

    private var fCMSyncWorker_AssistedFactoryProvider: Provider<*>

    private var facilitySyncWorker_AssistedFactoryProvider: Provider<*>

    internal var networkUtilProvider: Provider<*>

    private var getCdnClientProvider: Provider<*>

    private var cdnServiceProvider: Provider<*>

    private var cdnRemoteSourceProvider: Provider<*>

    internal var maintenanceModeRepositoryProvider: Provider<*>

    private var maintenanceModeWorker_AssistedFactoryProvider: Provider<*>

    private var issueRemoteSourceProvider: Provider<*>

    internal var issueRepositoryProvider: Provider<*>

    private var notificationResolveWorker_AssistedFactoryProvider: Provider<*>

    private var remoteConfigSyncWorker_AssistedFactoryProvider: Provider<*>

    private var submitFeedbackWorker_AssistedFactoryProvider: Provider<*>

    /**
     * Read by case 50, the SyncIssuesWorker factory.
     */
    internal var issueSyncProvider: Provider<*>

    private var syncIssuesWorker_AssistedFactoryProvider: Provider<*>

    internal var ldsDeviceUtilProvider: Provider<*>

    private var defaultAnalyticsProvider: Provider<*>

    /**
     * Hands back the DefaultAnalytics instance held by defaultAnalyticsProvider, typed as
     * Analytics.
     */
    internal var provideAnalyticsProvider: Provider<*>

    internal var externalIntentsProvider: Provider<*>

    private var approvedCallingsLocalSourceProvider: Provider<*>

    private var approvedCallingsRemoteSourceProvider: Provider<*>

    internal var approvedCallingsRepositoryProvider: Provider<*>

    internal var authStepHelperProvider: Provider<*>

    internal var sharedRepositoryProvider: Provider<*>

    /**
     * Read by cases 61, 63 and 64, the three issue-creation use cases.
     */
    private var provideStringResourceProvider: Provider<*>

    internal var getFacilitySectionUiStateUseCaseProvider: Provider<*>

    internal var getIssueInformationSectionUiStateUseCaseProvider: Provider<*>

    internal var getReportedBySectionUiStateUseCaseProvider: Provider<*>

    /**
     * Each provider wraps a SwitchingProvider, so nothing is built here. An object is only
     * constructed on the first get(). That is why the ids need not follow the assignment order
     * (prefs is id 1 but is assigned after ids 2, 3 and 4). A get() reads sibling provider fields,
     * so every field must be assigned before the first get() call, and nothing in this block may
     * call get().
     */
    init {
      this.providesCoroutineScopeProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 2))
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          3))
      this.provideJsonProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 4))
      this.appPreferenceDataSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          1))
      this.provideOauthConfigurationProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          7))
      this.provideAuthenticationManagerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          6))
      this.pinUtilProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 8))
      this.mainDatabaseWrapperProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          11))
      this.facilityLocalSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 10))
      this.demoServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 13))
      this.getAuthenticatedClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          15))
      this.firServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 14))
      this.facilityRemoteSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          12))
      this.issueTypeRemoteSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          17))
      this.issueTypeRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 16))
      this.userLocalSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 18))
      this.getFcmClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 21))
      this.fCMServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 20))
      this.userRemoteSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 19))
      this.userRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 9))
      this.workSchedulerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 23))
      this.issueLocalSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 22))
      this.internalIntentsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 24))
      this.provideAuthenticationInterceptorProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          27))
      this.provideOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 26))
      this.coilManagerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 25))
      this.dataStateManagerProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 5))
      this.appUpgradeUtilProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 0))
      this.encryptUtilProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 28))
      // The worker factories, cdnRemoteSource and maintenanceModeRepository use SingleCheck rather
      // than DoubleCheck. SingleCheck memoizes without locking, so two threads racing on the first
      // get() can each build an instance. Everything under DoubleCheck is built at most once per
      // SingletonCImpl.
      this.analyticsSyncWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 29))
      // FacilityRepository uses DoubleCheck even though it sits among SingleCheck factories. The
      // CleanupWorker and FacilitySyncWorker factories both resolve it, so they share one
      // instance.
      this.facilityRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 31))
      this.cleanupWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 30))
      this.enumLocalSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 34))
      this.enumRemoteSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 35))
      this.enumRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 33))
      this.oAuthRefreshRedirectHelperProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          36))
      this.enumSyncWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 32))
      this.fCMSyncWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 37))
      this.facilitySyncWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 38))
      this.networkUtilProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 42))
      this.getCdnClientProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 44))
      this.cdnServiceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 43))
      // cdnRemoteSource is SingleCheck, but its NetworkUtil and CdnService are DoubleCheck. If a
      // race builds two CdnRemoteSources, both wrap the same NetworkUtil and CdnService.
      this.cdnRemoteSourceProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 41))
      this.maintenanceModeRepositoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this,
          40))
      this.maintenanceModeWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 39))
      this.issueRemoteSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 47))
      this.issueRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 46))
      this.notificationResolveWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 45))
      this.remoteConfigSyncWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 48))
      this.submitFeedbackWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 49))
      this.issueSyncProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 51))
      this.syncIssuesWorker_AssistedFactoryProvider = SingleCheck.provider(SwitchingProvider<Any>(this, 50))
      this.ldsDeviceUtilProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 54))
      this.defaultAnalyticsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 53))
      // Analytics (52) and DefaultAnalytics (53) each have their own DoubleCheck. The first
      // Analytics get() fills both, and later calls stop at the cache of 52.
      this.provideAnalyticsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 52))
      this.externalIntentsProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 55))
      this.approvedCallingsLocalSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          57))
      this.approvedCallingsRemoteSourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          58))
      this.approvedCallingsRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          56))
      this.authStepHelperProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 59))
      this.sharedRepositoryProvider = DoubleCheck.provider(SwitchingProvider<Any>(this, 60))
      this.provideStringResourceProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          62))
      this.getFacilitySectionUiStateUseCaseProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          61))
      this.getIssueInformationSectionUiStateUseCaseProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          63))
      this.getReportedBySectionUiStateUseCaseProvider = DoubleCheck.provider(SwitchingProvider<Any>(this,
          64))
    }

    /**
     * "connectivity" is the Android system service name for ConnectivityManager. A null from
     * getSystemService fails this non-null cast, so the failure shows up here rather than inside
     * NetworkUtil.
     */
    private fun connectivityManager(): ConnectivityManager {
      // provideApplication is called each time this function runs. Only case 42 calls it.
      val context: Context =
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
      return context.getSystemService("connectivity") as ConnectivityManager
    }

    /**
     * Each call builds a new IssueTypeLocalSource. Its only caller is case 16, which is cached by
     * DoubleCheck, so in practice only one is made.
     */
    private fun issueTypeLocalSource(): IssueTypeLocalSource =
        IssueTypeLocalSource(mainDatabaseWrapperProvider.get() as MainDatabaseWrapper)

    /**
     * Each call builds a new wrapper over the application context. Callers get separate instances.
     */
    private fun mobileDevUtilWrapper(): MobileDevUtilWrapper =
        MobileDevUtilWrapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule))

    /**
     * Returns the same DoubleCheck instance used at every injection site. Code holding only the
     * singleton component can reach the manager without creating a child component.
     */
    override fun getAuthManager(): AuthenticationManager =
        provideAuthenticationManagerProvider.get() as AuthenticationManager

    /**
     * AppUpgradeUtil (id 0) reads DataStateManager, so the first call here also builds the wide
     * graph of case 5.
     */
    override fun getAppUpgradeUtil(): AppUpgradeUtil = appUpgradeUtilProvider.get() as AppUpgradeUtil

    /**
     * CoilManager's first get() builds the OkHttp client (26) and its authentication interceptor
     * (27), which in turn needs the authentication manager.
     */
    override fun getCoilManager(): CoilManager = coilManagerProvider.get() as CoilManager

    /**
     * WorkScheduler needs only the Application and prefs. Its first call therefore builds prefs
     * and the three objects prefs takes (ids 2, 3 and 4).
     */
    override fun getWorkScheduler(): WorkScheduler = workSchedulerProvider.get() as WorkScheduler

    /**
     * Each call builds a new AboutPrefs. DefaultAnalytics gets its own instance when it is
     * created.
     */
    override fun getAboutPrefs(): AboutPrefs =
        AboutPrefs(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule))

    /**
     * Returns case 1, the preference source that many other bindings here read.
     */
    override fun getPrefs(): AppPreferenceDataSource =
        appPreferenceDataSourceProvider.get() as AppPreferenceDataSource

    /**
     * This is not scoped. Every call builds a new RemoteConfig over the shared prefs and
     * EncryptUtil. Each view model, worker and singleton that takes one holds its own instance, so
     * only state kept in those shared dependencies is common to all of them.
     */
    override fun getRemoteConfig(): RemoteConfig =
        RemoteConfig(appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
        encryptUtilProvider.get() as EncryptUtil)

    /**
     * The keys are fully qualified worker class names. The worker factory looks up the class name
     * WorkManager asks for, so renaming or moving a worker class without changing its string here
     * leaves that worker without an assisted factory. 10 is the number of entries that follow, and
     * it is passed both to checkNonnegative and to StatusLine.
     */
    override fun getWorkerFactory(): HiltWorkerFactory {
      _Bitmaps.checkNonnegative(10, "expectedSize")
      val builder = StatusLine(10)
      // Each value is the SingleCheck-wrapped provider, not the factory itself. A factory object
      // is built only when its provider's get() is first called.
      builder.put("org.valnoria.fir.workers.AnalyticsSyncWorker", analyticsSyncWorker_AssistedFactoryProvider)
      builder.put("org.valnoria.fir.workers.CleanupWorker", cleanupWorker_AssistedFactoryProvider)
      builder.put("org.valnoria.fir.workers.EnumSyncWorker", enumSyncWorker_AssistedFactoryProvider)
      builder.put("org.valnoria.fir.workers.FCMSyncWorker", fCMSyncWorker_AssistedFactoryProvider)
      builder.put("org.valnoria.fir.workers.FacilitySyncWorker", facilitySyncWorker_AssistedFactoryProvider)
      builder.put("org.valnoria.fir.workers.MaintenanceModeWorker", maintenanceModeWorker_AssistedFactoryProvider)
      builder.put("org.valnoria.fir.workers.NotificationResolveWorker",
          notificationResolveWorker_AssistedFactoryProvider)
      builder.put("org.valnoria.fir.workers.RemoteConfigSyncWorker", remoteConfigSyncWorker_AssistedFactoryProvider)
      builder.put("org.valnoria.fir.workers.SubmitFeedbackWorker", submitFeedbackWorker_AssistedFactoryProvider)
      builder.put("org.valnoria.fir.workers.SyncIssuesWorker", syncIssuesWorker_AssistedFactoryProvider)
      val map: RegularImmutableMap = builder.buildOrThrow()
      // The map is rebuilt on each call, but it holds the same provider objects. Factories cached
      // through an earlier HiltWorkerFactory therefore carry over to later ones.
      return HiltWorkerFactory(map)
    }

    /**
     * Each call returns a new builder holding this component, and so a new retained component on
     * each build.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceCBuilder(singletonCImpl)

    // Creates the singleton binding selected by id.
    class SwitchingProvider<T : Any>(
      internal val singletonCImpl: SingletonCImpl,
      private val id: Int,
    ) : Provider<T> {
      // Branches construct a new object on each call; only the DoubleCheck or SingleCheck wrapper
      // stored in the field keeps one. Dependencies are read through sibling fields, so a first
      // get() can cascade: getWorkScheduler() reaches id 23, which reads prefs (id 1), which
      // builds ids 2, 3 and 4 before WorkScheduler is constructed.
      override fun get(): T {
        // Init uses ids 0 to 64. Any other id reaches else and throws AssertionError.
        when (id) {
          // AppUpgradeUtil reads DataStateManager, so it cannot be built without the graph of case
          // 5.
          0 -> return AppUpgradeUtil(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.dataStateManagerProvider.get() as DataStateManager) as T
          // The first get() here also builds the shared coroutine scope, the logging interceptor
          // and the Json instance, because prefs takes all three.
          1 -> return AppPreferenceDataSource(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
              singletonCImpl.provideHttpLoggingInterceptorProvider.get() as HttpLoggingInterceptor,
              singletonCImpl.provideJsonProvider.get() as Json) as T
          // This is the app-wide scope. DoubleCheck keeps one instance, and it is shared by prefs,
          // DemoService and the repositories. SupervisorJob means one failing child does not
          // cancel the scope or its siblings. Nothing shown here ever cancels it.
          2 -> {
            // Coroutines launched on this scope without their own dispatcher run on
            // Dispatchers.Default, the shared background pool.
            val scheduler = Dispatchers.Default
            MapsKt__MapsJVMKt.checkNotNullFromProvides(scheduler)
            return CoroutineScope(SupervisorJob() + scheduler) as T
          }
          // One interceptor instance is shared by AppPreferenceDataSource, CoilManager and the
          // OkHttp client. Changing its level changes logging for all three. BASIC logs request
          // and response lines without headers or bodies.
          3 -> {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            return interceptor as T
          }
          // ignoreUnknownKeys lets payloads that carry extra fields decode instead of throwing.
          // This instance is shared by prefs, DemoService and IssueSync. The CDN client in case 44
          // configures its own json() and does not use it.
          4 -> return Json { ignoreUnknownKeys = true } as T
          // The first get() here builds a wide part of the graph: the authentication manager,
          // PinUtil, the user repository with its sources and HTTP clients, the database, and
          // CoilManager with the OkHttp client. Whichever caller reaches it first pays that cost.
          5 -> return DataStateManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
              singletonCImpl.pinUtilProvider.get() as PinUtil,
              singletonCImpl.userRepositoryProvider.get() as UserRepository,
              singletonCImpl.issueLocalSourceProvider.get() as IssueLocalSource,
              singletonCImpl.mainDatabaseWrapperProvider.get() as MainDatabaseWrapper,
              singletonCImpl.internalIntentsProvider.get() as InternalIntents,
              singletonCImpl.coilManagerProvider.get() as CoilManager) as T
          // The first get() of the authentication manager pulls in OauthConfiguration (case 7),
          // and that in turn builds AppPreferenceDataSource (case 1). So prefs always exists
          // before the authentication manager.
          6 -> return AuthenticationManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.provideOauthConfigurationProvider.get() as OauthConfiguration) as T
          // OauthConfiguration comes from the default WebServiceModule created in Builder.build()
          // and reads the prefs of case 1.
          7 -> return WebServiceModule_ProvideOauthConfigurationFactory.provideOauthConfiguration(singletonCImpl.webServiceModule,
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource) as T
          // PinUtil needs only the Application. DataStateManager (case 5) is its only reader.
          8 -> return PinUtil(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
              as T
          // UserRepository takes two dispatchers: Dispatchers.Default as the second argument and
          // the IO dispatcher further down. Swapping their positions would still compile if both
          // parameters share a type.
          9 -> {
            // The scope is fetched first, so the app-wide scope exists before any of the user
            // sources are built.
            val scope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
            val scheduler = Dispatchers.Default
            MapsKt__MapsJVMKt.checkNotNullFromProvides(scheduler)
            return UserRepository(scope, scheduler,
                singletonCImpl.facilityLocalSourceProvider.get() as FacilityLocalSource,
                singletonCImpl.facilityRemoteSourceProvider.get() as FacilityRemoteSource,
                CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(),
                singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
                singletonCImpl.issueTypeRepositoryProvider.get() as IssueTypeRepository,
                singletonCImpl.userLocalSourceProvider.get() as UserLocalSource,
                singletonCImpl.userRemoteSourceProvider.get() as UserRemoteSource) as T
          }
          // FacilityLocalSource gets a RemoteConfig of its own, next to the shared database
          // wrapper.
          10 -> return FacilityLocalSource(singletonCImpl.mainDatabaseWrapperProvider.get() as MainDatabaseWrapper,
              singletonCImpl.getRemoteConfig()) as T
          // Needs only the Application, so building it never triggers other bindings.
          11 -> return MainDatabaseWrapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
              as T
          // Like the issue type, user, enum and issue remote sources, this one takes both
          // DemoService and FirService. ApprovedCallingsRemoteSource (58) takes FirService alone.
          12 -> return FacilityRemoteSource(singletonCImpl.demoServiceProvider.get() as DemoService,
              singletonCImpl.firServiceProvider.get() as FirService) as T
          // DemoService needs the authentication manager. Its first get() builds cases 6, 7 and 1
          // if they are missing.
          13 -> return DemoService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
              singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
              singletonCImpl.provideJsonProvider.get() as Json) as T
          // FirService wraps the authenticated HttpClient of case 15. Every remote source that
          // takes FirService shares that client.
          14 -> return FirService(singletonCImpl.getAuthenticatedClientProvider.get() as HttpClient) as
              T
          // The authenticated and FCM clients each build their own MobileDevUtilWrapper through
          // mobileDevUtilWrapper(), because that helper is not scoped.
          15 -> return ServiceModule_GetAuthenticatedClientFactory.getAuthenticatedClient(singletonCImpl.serviceModule,
              singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.mobileDevUtilWrapper())
              as T
          16 -> return IssueTypeRepository(singletonCImpl.issueTypeRemoteSourceProvider.get() as
              IssueTypeRemoteSource,
              singletonCImpl.issueTypeLocalSource(),
              Locale.getDefault()) as T
          // Its first get() builds DemoService and FirService unless FacilityRemoteSource has
          // already done so.
          17 -> return IssueTypeRemoteSource(singletonCImpl.demoServiceProvider.get() as DemoService,
              singletonCImpl.firServiceProvider.get() as FirService) as T
          18 -> return UserLocalSource(singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource) as T
          // UserRemoteSource is the only reader of FCMService, so its first get() also builds the
          // FCM client of case 21.
          19 -> return UserRemoteSource(singletonCImpl.demoServiceProvider.get() as DemoService,
              singletonCImpl.firServiceProvider.get() as FirService,
              singletonCImpl.fCMServiceProvider.get() as FCMService) as T
          20 -> return FCMService(singletonCImpl.getFcmClientProvider.get() as HttpClient) as T
          // The FCM client takes the wrapper, prefs and a new RemoteConfig. Unlike case 15, it
          // does not take the authentication manager.
          21 -> return ServiceModule_GetFcmClientFactory.getFcmClient(singletonCImpl.serviceModule,
              singletonCImpl.mobileDevUtilWrapper(),
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource,
              singletonCImpl.getRemoteConfig()) as T
          // IssueLocalSource reads WorkScheduler, so the scheduler (case 23) exists before any
          // IssueLocalSource does.
          22 -> return IssueLocalSource(singletonCImpl.mainDatabaseWrapperProvider.get() as MainDatabaseWrapper,
              singletonCImpl.workSchedulerProvider.get() as WorkScheduler) as T
          23 -> return WorkScheduler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource) as T
          // InternalIntents depends only on the authentication manager.
          24 -> return InternalIntents(singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager)
              as T
          // CoilManager receives the shared logging interceptor directly, and again inside the
          // OkHttp client of case 26.
          25 -> return CoilManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.provideOkHttpClientProvider.get() as OkHttpClient,
              singletonCImpl.provideHttpLoggingInterceptorProvider.get() as HttpLoggingInterceptor) as T
          // This OkHttp client carries the authentication interceptor and the shared logging
          // interceptor. CoilManager (case 25) takes this same client, so image requests pass
          // through the authentication interceptor as well.
          26 -> return WebServiceModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.webServiceModule,
              singletonCImpl.provideAuthenticationInterceptorProvider.get() as AuthenticationInterceptor,
              singletonCImpl.getRemoteConfig(), singletonCImpl.provideHttpLoggingInterceptorProvider.get()
              as HttpLoggingInterceptor) as T
          // The interceptor holds the singleton authentication manager, the same one DemoService
          // and the user sources receive.
          27 -> return AuthenticationInterceptor(singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager)
              as T
          // EncryptUtil takes no arguments. DoubleCheck still keeps a single instance, which every
          // RemoteConfig shares.
          28 -> return EncryptUtil() as T
          // Each worker factory resolves its dependencies inside create(), once per worker run,
          // not once per factory. Scoped dependencies still come back as the same singleton every
          // run.
          29 -> return object : AnalyticsSyncWorker_AssistedFactory {
            // create() needs only prefs, which is built from the Application and ids 2, 3 and 4.
            override fun create(context: Context, parameters: WorkerParameters): AnalyticsSyncWorker =
                AnalyticsSyncWorker(context, parameters,
                singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource)
          } as T
          // CleanupWorker and FacilitySyncWorker (38) both receive the same DoubleCheck
          // FacilityRepository.
          30 -> return object : CleanupWorker_AssistedFactory {
            override fun create(context: Context, parameters: WorkerParameters): CleanupWorker =
                CleanupWorker(context, parameters,
                singletonCImpl.facilityRepositoryProvider.get() as FacilityRepository)
          } as T
          // FacilityRepository shares IssueLocalSource with IssueRepository and DataStateManager.
          // All of them see the same instance, because it is held by DoubleCheck.
          31 -> return FacilityRepository(singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
              singletonCImpl.facilityRemoteSourceProvider.get() as FacilityRemoteSource,
              singletonCImpl.facilityLocalSourceProvider.get() as FacilityLocalSource,
              singletonCImpl.issueLocalSourceProvider.get() as IssueLocalSource) as T
          // EnumSyncWorker needs OAuthRefreshRedirectHelper (36), whose first get() builds
          // DataStateManager. The first EnumSyncWorker run may therefore pay for case 5.
          32 -> return object : EnumSyncWorker_AssistedFactory {
            override fun create(context: Context, parameters: WorkerParameters): EnumSyncWorker =
                EnumSyncWorker(context, parameters,
                singletonCImpl.enumRepositoryProvider.get() as EnumRepository,
                singletonCImpl.oAuthRefreshRedirectHelperProvider.get() as OAuthRefreshRedirectHelper)
          } as T
          // The locale is read once, on the first get(), and DoubleCheck keeps this repository for
          // the life of the component. A later change to the device locale is therefore not seen
          // here. IssueTypeRepository (case 16) behaves the same way.
          33 -> return EnumRepository(Locale.getDefault(),
              singletonCImpl.enumLocalSourceProvider.get() as EnumLocalSource,
              singletonCImpl.enumRemoteSourceProvider.get() as EnumRemoteSource) as T
          // EnumLocalSource shares the database wrapper of case 11.
          34 -> return EnumLocalSource(singletonCImpl.mainDatabaseWrapperProvider.get() as MainDatabaseWrapper)
              as T
          35 -> return EnumRemoteSource(singletonCImpl.demoServiceProvider.get() as DemoService,
              singletonCImpl.firServiceProvider.get() as FirService) as T
          // This helper holds DataStateManager. EnumSyncWorker and MainActivity both take the
          // helper, so both paths lead to case 5.
          36 -> return OAuthRefreshRedirectHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
              singletonCImpl.dataStateManagerProvider.get() as DataStateManager,
              singletonCImpl.internalIntentsProvider.get() as InternalIntents) as T
          // FCMSyncWorker takes UserRepository, whose first get() builds the FCM client if it is
          // not built yet.
          37 -> return object : FCMSyncWorker_AssistedFactory {
            override fun create(context: Context, parameters: WorkerParameters): FCMSyncWorker =
                FCMSyncWorker(context, parameters,
                singletonCImpl.userRepositoryProvider.get() as UserRepository)
          } as T
          38 -> return object : FacilitySyncWorker_AssistedFactory {
            override fun create(context: Context, parameters: WorkerParameters): FacilitySyncWorker =
                FacilitySyncWorker(context, parameters,
                singletonCImpl.facilityRepositoryProvider.get() as FacilityRepository)
          } as T
          // create() resolves the repository from its SingleCheck provider on each run. Once that
          // provider has cached a value, later runs share it.
          39 -> return object : MaintenanceModeWorker_AssistedFactory {
            override fun create(context: Context, parameters: WorkerParameters): MaintenanceModeWorker =
                MaintenanceModeWorker(context, parameters,
                singletonCImpl.maintenanceModeRepositoryProvider.get() as MaintenanceModeRepository)
          } as T
          // This repository sits under SingleCheck, so a race on first access can build two
          // instances. View models and MaintenanceModeWorker each keep whichever instance they
          // received.
          40 -> return MaintenanceModeRepository(singletonCImpl.providesCoroutineScopeProvider.get() as
              CoroutineScope, singletonCImpl.cdnRemoteSourceProvider.get() as CdnRemoteSource,
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource) as T
          41 -> return CdnRemoteSource(singletonCImpl.networkUtilProvider.get() as NetworkUtil,
              singletonCImpl.cdnServiceProvider.get() as CdnService) as T
          // connectivityManager() is called only on the first get(). NetworkUtil then holds that
          // manager for the life of the component.
          42 -> return NetworkUtil(singletonCImpl.connectivityManager()) as T
          // CdnService uses the client of case 44, which is built without the authentication
          // manager, unlike the client of case 15.
          43 -> return CdnService(singletonCImpl.getCdnClientProvider.get() as HttpClient) as T
          // The CDN client is built inline rather than through ServiceModule. isDebugBuild() is
          // read only once, when this DoubleCheck value is first created. Logging is INFO on debug
          // builds and NONE otherwise. Every request gets a JSON content type by default.
          44 -> {
            // A fresh MobileDevUtilWrapper, used only to pick the log level.
            val wrapper = singletonCImpl.mobileDevUtilWrapper()
            return HttpClient(OkHttp) {
              install(Logging) {
                level = if (wrapper.isDebugBuild()) LogLevel.INFO else LogLevel.NONE
              }
              install(Resources)
              install(ContentNegotiation) {
                // json() is called without the Json of case 4, so a change to that instance's
                // settings does not reach CDN responses.
                json()
              }
              defaultRequest {
                contentType(ContentType.Application.Json)
              }
            } as T
          }
          // NotificationResolveWorker takes IssueRepository, the constructor with the most
          // arguments in this provider.
          45 -> return object : NotificationResolveWorker_AssistedFactory {
            override fun create(context: Context, parameters: WorkerParameters): NotificationResolveWorker =
                NotificationResolveWorker(context, parameters,
                singletonCImpl.issueRepositoryProvider.get() as IssueRepository)
          } as T
          // Twelve arguments. Reading FacilityRepository (31) and IssueTypeRepository (16) means
          // its first get() builds both repositories and their remote sources.
          46 -> return IssueRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
              singletonCImpl.mainDatabaseWrapperProvider.get() as MainDatabaseWrapper,
              singletonCImpl.demoServiceProvider.get() as DemoService,
              singletonCImpl.facilityRepositoryProvider.get() as FacilityRepository,
              singletonCImpl.firServiceProvider.get() as FirService,
              CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher(),
              singletonCImpl.issueLocalSourceProvider.get() as IssueLocalSource,
              singletonCImpl.issueRemoteSourceProvider.get() as IssueRemoteSource,
              singletonCImpl.issueTypeRepositoryProvider.get() as IssueTypeRepository,
              singletonCImpl.networkUtilProvider.get() as NetworkUtil,
              singletonCImpl.workSchedulerProvider.get() as WorkScheduler) as T
          // Read only by IssueRepository (case 46).
          47 -> return IssueRemoteSource(singletonCImpl.demoServiceProvider.get() as DemoService,
              singletonCImpl.firServiceProvider.get() as FirService) as T
          48 -> return object : RemoteConfigSyncWorker_AssistedFactory {
            // getRemoteConfig() runs inside create(), so every run of this worker gets a fresh
            // RemoteConfig instance.
            override fun create(context: Context, parameters: WorkerParameters): RemoteConfigSyncWorker =
                RemoteConfigSyncWorker(context, parameters, singletonCImpl.getRemoteConfig())
          } as T
          49 -> return object : SubmitFeedbackWorker_AssistedFactory {
            override fun create(context: Context, parameters: WorkerParameters): SubmitFeedbackWorker =
                SubmitFeedbackWorker(context, parameters,
                singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager)
          } as T
          // SyncIssuesWorker gets NetworkUtil as well as IssueSync. Both are DoubleCheck, so every
          // run shares them.
          50 -> return object : SyncIssuesWorker_AssistedFactory {
            override fun create(context: Context, parameters: WorkerParameters): SyncIssuesWorker =
                SyncIssuesWorker(context, parameters,
                singletonCImpl.issueSyncProvider.get() as IssueSync,
                singletonCImpl.networkUtilProvider.get() as NetworkUtil)
          } as T
          // IssueSync takes the shared Json of case 4 and IssueRepository, so SyncIssuesWorker's
          // first run can build the whole IssueRepository chain.
          51 -> return IssueSync(singletonCImpl.provideJsonProvider.get() as Json,
              singletonCImpl.issueRepositoryProvider.get() as IssueRepository) as T
          // Analytics has no instance of its own. It returns whatever defaultAnalyticsProvider
          // holds, so injecting Analytics and DefaultAnalytics yields the same object. If this
          // case built a new DefaultAnalytics, the two would split into separate instances.
          52 -> return singletonCImpl.defaultAnalyticsProvider.get() as DefaultAnalytics as T
          // DefaultAnalytics gets a new AboutPrefs and a new RemoteConfig, plus the shared
          // LdsDeviceUtil of case 54.
          53 -> return DefaultAnalytics(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
              singletonCImpl.getAboutPrefs(), singletonCImpl.ldsDeviceUtilProvider.get() as LdsDeviceUtil,
              singletonCImpl.getRemoteConfig()) as T
          54 -> return LdsDeviceUtil(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
              as T
          // ExternalIntents takes no arguments. DoubleCheck shares one instance among id 61 and
          // the view models that take it.
          55 -> return ExternalIntents() as T
          56 -> return ApprovedCallingsRepository(singletonCImpl.providesCoroutineScopeProvider.get() as
              CoroutineScope, singletonCImpl.approvedCallingsLocalSourceProvider.get() as
              ApprovedCallingsLocalSource, singletonCImpl.approvedCallingsRemoteSourceProvider.get()
              as ApprovedCallingsRemoteSource) as T
          // Shares the database wrapper of case 11 with the other local sources.
          57 -> return ApprovedCallingsLocalSource(singletonCImpl.mainDatabaseWrapperProvider.get() as
              MainDatabaseWrapper) as T
          58 -> return ApprovedCallingsRemoteSource(singletonCImpl.firServiceProvider.get() as FirService)
              as T
          // AuthStepHelper is shared by AuthorizeViewModel and StartupViewModel.
          59 -> return AuthStepHelper(singletonCImpl.provideAuthenticationManagerProvider.get() as
              AuthenticationManager,
              singletonCImpl.appPreferenceDataSourceProvider.get() as AppPreferenceDataSource) as T
          // SharedRepository has no dependencies. DoubleCheck makes it the one instance behind id
          // 61 and the view models that take it.
          60 -> return SharedRepository() as T
          61 -> return GetFacilitySectionUiStateUseCase(singletonCImpl.externalIntentsProvider.get() as
              ExternalIntents, singletonCImpl.sharedRepositoryProvider.get() as SharedRepository,
              singletonCImpl.provideStringResourceProvider.get() as StringResource) as T
          // The StringResource binding. The three use cases receive it through the StringResource
          // type.
          62 -> return StringResourceImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule))
              as T
          // As a DoubleCheck singleton, this use case keeps the RemoteConfig it got on its first
          // get(), whereas view models get a fresh one each time they are created.
          63 -> return GetIssueInformationSectionUiStateUseCase(singletonCImpl.getRemoteConfig(),
              singletonCImpl.provideStringResourceProvider.get() as StringResource) as T
          // The reported-by use case reads prefs and StringResource but not RemoteConfig.
          64 -> return GetReportedBySectionUiStateUseCase(singletonCImpl.appPreferenceDataSourceProvider.get()
              as AppPreferenceDataSource, singletonCImpl.provideStringResourceProvider.get() as
              StringResource) as T
          else -> throw AssertionError(id)
        }
      }
    }
  }
}
