/*
 * Fills six fields of an existing IssueListActivity from providers captured at construction.
 * injectMembers first sets the two OAuth fields through OAuthManagedActivity_MembersInjector's
 * static helpers. It then sets the view model factory, internal intents, user prefs and analytics
 * fields through this class's own setters. Each call reads every provider exactly once, so what
 * the activity receives depends only on what the providers hand out at that moment.
 */
package org.valnoria.fir.ux.issues.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.prefs.UserPrefs;
import org.valnoria.fir.ui.activity.OAuthManagedActivity_MembersInjector;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;

public final class IssueListActivity_MembersInjector implements MembersInjector<IssueListActivity> {
  private final Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; none is read or null-checked here, so a missing dependency shows up
   * later as a failure inside injectMembers.
   */
  public IssueListActivity_MembersInjector(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.oauthRefreshUtilProvider = oauthRefreshUtilProvider;
    this.oauthManagerProvider = oauthManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<IssueListActivity> create(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new IssueListActivity_MembersInjector(oauthRefreshUtilProvider, oauthManagerProvider, viewModelFactoryProvider, internalIntentsProvider, userPrefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(IssueListActivity instance) {
    // The OAuth fields go first, matching the constructor's order, and are written by the
    // OAuthManagedActivity injector's helpers; this class has no setter for them.
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    // From here on each field is written by a setter below; if any get() throws, the fields set
    // before it keep their new values and the rest are left as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectViewModelFactory(IssueListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInternalIntents(IssueListActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * Public and static, so a single field can be set without building an injector or supplying the
   * other five providers.
   */
  public static void injectUserPrefs(IssueListActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Same direct-write pattern as the setters above, so analytics must not be private in
   * IssueListActivity.
   */
  public static void injectAnalytics(IssueListActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
