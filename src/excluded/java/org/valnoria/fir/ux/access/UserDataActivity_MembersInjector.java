/*
 * Fills the injectable fields of a UserDataActivity from seven providers. The constructor and
 * create only store the providers, and nothing is fetched until injectMembers runs. That method
 * calls get on every provider once and hands each value to a setter. The two OAuth values go
 * through OAuthManagedActivity_MembersInjector, so the inherited fields are set by that class's
 * code. The other five are assigned here by static methods that other code can also call to set
 * one field alone.
 */
package org.valnoria.fir.ux.access;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.InternalIntents;
import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.datasource.DataStateManager;
import org.valnoria.fir.prefs.UserPrefs;
import org.valnoria.fir.ui.activity.OAuthManagedActivity_MembersInjector;
import org.valnoria.ldsaccount.oauth2.OauthManager;
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil;

public final class UserDataActivity_MembersInjector implements MembersInjector<UserDataActivity> {
  private final Provider<OauthRefreshUtil> oauthRefreshUtilProvider;

  private final Provider<OauthManager> oauthManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<DataStateManager> dataStateManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Providers are kept as given with no null check, so a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public UserDataActivity_MembersInjector(Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DataStateManager> dataStateManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.oauthRefreshUtilProvider = oauthRefreshUtilProvider;
    this.oauthManagerProvider = oauthManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.dataStateManagerProvider = dataStateManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UserDataActivity> create(
      Provider<OauthRefreshUtil> oauthRefreshUtilProvider,
      Provider<OauthManager> oauthManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<DataStateManager> dataStateManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new UserDataActivity_MembersInjector(oauthRefreshUtilProvider, oauthManagerProvider, internalIntentsProvider, viewModelFactoryProvider, userPrefsProvider, dataStateManagerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(UserDataActivity instance) {
    // Inherited OAuth fields are set first, then the activity's own fields. Each provider is asked
    // once per call, so whether two injected activities share an object depends on the provider.
    OAuthManagedActivity_MembersInjector.injectOauthRefreshUtil(instance, oauthRefreshUtilProvider.get());
    OAuthManagedActivity_MembersInjector.injectOauthManager(instance, oauthManagerProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectDataStateManager(instance, dataStateManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes straight to the activity's field, so that field must be reachable from this package;
   * the value is not checked and null is stored as is.
   */
  public static void injectInternalIntents(UserDataActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectViewModelFactory(UserDataActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPrefs(UserDataActivity instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Same direct assignment as the other setters, so calling it after injectMembers replaces the
   * earlier value.
   */
  public static void injectDataStateManager(UserDataActivity instance,
      DataStateManager dataStateManager) {
    instance.dataStateManager = dataStateManager;
  }

  public static void injectAnalytics(UserDataActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
