/*
 * Injects a FacilityMapActivity with four values. The OAuth refresh helper and manager go through
 * OAuthManagedActivity_MembersInjector to the inherited fields. The view model factory and
 * analytics are written by the setters here, and no InternalIntents is supplied to this activity.
 */
package org.valnoria.fir.ux.facility;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.ui.activity.OAuthManagedActivity_MembersInjector;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;

public final class FacilityMapActivity_MembersInjector implements MembersInjector<FacilityMapActivity> {
  private final Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Providers are only stored; a null one fails with an exception when injectMembers calls get on
   * it.
   */
  public FacilityMapActivity_MembersInjector(Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.oauthRefreshUtilProvider = oauthRefreshUtilProvider;
    this.oauthManagerProvider = oauthManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FacilityMapActivity> create(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new FacilityMapActivity_MembersInjector(oauthRefreshUtilProvider, oauthManagerProvider, viewModelFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FacilityMapActivity instance) {
    // Inherited fields are set first, then the activity's own. Each value is fetched at this
    // point, once per injected instance.
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain assignment to a field visible from this package; repeated calls replace the previous
   * factory.
   */
  public static void injectViewModelFactory(FacilityMapActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same pattern for analytics, with no null check.
   */
  public static void injectAnalytics(FacilityMapActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
