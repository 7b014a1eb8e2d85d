/*
 * Fills five fields of an existing IssueDetailsProposedFragment. Three of them, the view model
 * factory, analytics and network utility, are set through IssueGenFragment_MembersInjector's
 * static setters. The external intents and remote config prefs fields are set by this class's own
 * setters. injectMembers reads each of the five providers once per call, in constructor order.
 */
package org.valnoria.fir.ux.issues.details.status;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.ExternalIntents;
import org.valnoria.fir.analytics.Analytics;
import org.valnoria.fir.remoteconfig.RemoteConfigPrefs;
import org.valnoria.fir.ux.issues.create.IssueGenFragment_MembersInjector;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class IssueDetailsProposedFragment_MembersInjector implements MembersInjector<IssueDetailsProposedFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<RemoteConfigPrefs> remoteConfigPrefsProvider;

  public IssueDetailsProposedFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.remoteConfigPrefsProvider = remoteConfigPrefsProvider;
  }

  public static MembersInjector<IssueDetailsProposedFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Analytics> analyticsProvider, Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    return new IssueDetailsProposedFragment_MembersInjector(viewModelFactoryProvider, analyticsProvider, networkUtilProvider, externalIntentsProvider, remoteConfigPrefsProvider);
  }

  @Override
  public void injectMembers(IssueDetailsProposedFragment instance) {
    // Calling the IssueGenFragment setters leaves one place that knows how these three fields are
    // written, so a change to them there applies here without editing this class.
    IssueGenFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    IssueGenFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    IssueGenFragment_MembersInjector.injectNetworkUtil(instance, networkUtilProvider.get());
    // The two fields owned here come after the shared ones, so if one of the first three providers
    // throws, externalIntents and remoteConfigPrefs stay unset.
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectRemoteConfigPrefs(instance, remoteConfigPrefsProvider.get());
  }

  /**
   * Only the two fields this injector writes itself have setters here; the other three are set
   * through IssueGenFragment_MembersInjector.
   */
  public static void injectExternalIntents(IssueDetailsProposedFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectRemoteConfigPrefs(IssueDetailsProposedFragment instance,
      RemoteConfigPrefs remoteConfigPrefs) {
    instance.remoteConfigPrefs = remoteConfigPrefs;
  }
}
