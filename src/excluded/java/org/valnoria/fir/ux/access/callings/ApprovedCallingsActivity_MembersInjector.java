/*
 * Sets the injectable fields of an ApprovedCallingsActivity from five providers held since
 * construction. injectMembers pulls one value from each provider and passes it on. The OAuth
 * refresh helper and manager go to OAuthManagedActivity_MembersInjector for the inherited fields.
 * Intents, view model factory and analytics are assigned by the static setters below.
 */
package org.valnoria.fir.ux.access.callings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.ui.activity.OAuthManagedActivity_MembersInjector;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;

public final class ApprovedCallingsActivity_MembersInjector implements MembersInjector<ApprovedCallingsActivity> {
  private final Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public ApprovedCallingsActivity_MembersInjector(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.oauthRefreshUtilProvider = oauthRefreshUtilProvider;
    this.oauthManagerProvider = oauthManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<ApprovedCallingsActivity> create(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new ApprovedCallingsActivity_MembersInjector(oauthRefreshUtilProvider, oauthManagerProvider, internalIntentsProvider, viewModelFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ApprovedCallingsActivity instance) {
    // Base-class members come first, then this activity's. The get calls happen here, at injection
    // time, not when the injector is built.
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain field write with no null check; the field has to be visible from this package for the
   * assignment to compile.
   */
  public static void injectInternalIntents(ApprovedCallingsActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * Stores the factory only; building view models from it is left to the activity.
   */
  public static void injectViewModelFactory(ApprovedCallingsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Overwrites any earlier analytics value if called again.
   */
  public static void injectAnalytics(ApprovedCallingsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
