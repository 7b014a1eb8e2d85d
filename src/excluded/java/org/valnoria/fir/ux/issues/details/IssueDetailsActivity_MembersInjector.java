/*
 * Fills the injectable fields of an already constructed IssueDetailsActivity from five providers
 * that are stored when the injector is built. injectMembers reads one value from each provider. It
 * sets the two OAuth fields first, through OAuthManagedActivity_MembersInjector's static helpers,
 * then the view model factory, analytics and coroutine context fields through this class's own
 * static setters. The providers are only read, never replaced, so one injector can fill many
 * activities, and it asks every provider again on each call.
 */
package org.valnoria.fir.ux.issues.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.ui.activity.OAuthManagedActivity_MembersInjector;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class IssueDetailsActivity_MembersInjector implements MembersInjector<IssueDetailsActivity> {
  private final Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  public IssueDetailsActivity_MembersInjector(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider) {
    this.oauthRefreshUtilProvider = oauthRefreshUtilProvider;
    this.oauthManagerProvider = oauthManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
  }

  /**
   * Returns a new injector over the given providers, typed as the MembersInjector interface; no
   * provider is read until injectMembers runs.
   */
  public static MembersInjector<IssueDetailsActivity> create(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider) {
    return new IssueDetailsActivity_MembersInjector(oauthRefreshUtilProvider, oauthManagerProvider, viewModelFactoryProvider, analyticsProvider, ccProvider);
  }

  /**
   * A null instance fails with NullPointerException at the first field write, after
   * oauthRefreshUtilProvider.get() has already run.
   */
  @Override
  public void injectMembers(IssueDetailsActivity instance) {
    // The two OAuth fields are written by the OAuthManagedActivity injector's helpers, so this
    // class holds their providers but has no setter of its own for them.
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCc(instance, ccProvider.get());
  }

  /**
   * Public and static so another injector can set this one field directly, as this class does
   * above for the OAuth fields; the direct write means viewModelFactory cannot be private in
   * IssueDetailsActivity.
   */
  public static void injectViewModelFactory(IssueDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAnalytics(IssueDetailsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCc(IssueDetailsActivity instance, CoroutineContextProvider cc) {
    instance.cc = cc;
  }
}
