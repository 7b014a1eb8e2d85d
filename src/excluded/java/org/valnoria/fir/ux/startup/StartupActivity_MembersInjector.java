/*
 * Fills the dependency fields of a StartupActivity from six providers captured by the constructor,
 * which stay unresolved until injectMembers runs. That call pulls one value from each provider and
 * writes it straight into the activity's fields. The two OAuth fields are set through the static
 * setters of OAuthManagedActivity_MembersInjector. The other four are set through this class's own
 * static setters, which callers can also use one at a time.
 */
package org.valnoria.fir.ux.startup;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.ui.activity.OAuthManagedActivity_MembersInjector;
import org.valnoria.fir.workers.WorkScheduler;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  /**
   * Providers are held instead of values, so each injectMembers call asks them again; whether that
   * yields a shared or a new object depends on how each provider is bound.
   */
  private final Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  /**
   * Only stores the six providers and calls none of them, so building this injector resolves no
   * dependency.
   */
  public StartupActivity_MembersInjector(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.oauthRefreshUtilProvider = oauthRefreshUtilProvider;
    this.oauthManagerProvider = oauthManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.analyticsProvider = analyticsProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor; it adds no
   * checks.
   */
  public static MembersInjector<StartupActivity> create(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Analytics> analyticsProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    return new StartupActivity_MembersInjector(oauthRefreshUtilProvider, oauthManagerProvider, viewModelFactoryProvider, internalIntentsProvider, analyticsProvider, workSchedulerProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // These two fields reuse OAuthManagedActivity_MembersInjector's setters, so StartupActivity
    // must be accepted by their parameter types for this to compile.
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectWorkScheduler(instance, workSchedulerProvider.get());
  }

  public static void injectViewModelFactory(StartupActivity instance,
      ViewModelFactory viewModelFactory) {
    // Assigns the field directly with no null check, so whatever the caller passes, null included,
    // is stored; the field must stay non-private and reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInternalIntents(StartupActivity instance, InternalIntents internalIntents)
  {
    instance.internalIntents = internalIntents;
  }

  public static void injectAnalytics(StartupActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectWorkScheduler(StartupActivity instance, WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }
}
