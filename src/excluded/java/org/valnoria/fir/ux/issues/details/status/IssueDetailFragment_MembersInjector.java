/*
 * Fills three fields of an existing IssueDetailFragment: the view model factory, the external
 * intents helper and the remote config prefs. The constructor only stores the three providers.
 * injectMembers then reads each one once and passes its value to the matching static setter, so
 * the fields are assigned in that fixed order.
 */
package org.valnoria.fir.ux.issues.details.status;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.ExternalIntents;
import org.valnoria.fir.remoteconfig.RemoteConfigPrefs;

public final class IssueDetailFragment_MembersInjector implements MembersInjector<IssueDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<RemoteConfigPrefs> remoteConfigPrefsProvider;

  /**
   * A null provider is accepted here and only fails, with NullPointerException, when injectMembers
   * calls get on it.
   */
  public IssueDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.remoteConfigPrefsProvider = remoteConfigPrefsProvider;
  }

  public static MembersInjector<IssueDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<RemoteConfigPrefs> remoteConfigPrefsProvider) {
    return new IssueDetailFragment_MembersInjector(viewModelFactoryProvider, externalIntentsProvider, remoteConfigPrefsProvider);
  }

  @Override
  public void injectMembers(IssueDetailFragment instance) {
    // Fields are set one at a time, so if a provider throws, the fields already assigned stay set
    // and the later ones stay untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectRemoteConfigPrefs(instance, remoteConfigPrefsProvider.get());
  }

  public static void injectViewModelFactory(IssueDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectExternalIntents(IssueDetailFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Assigns the field directly, so remoteConfigPrefs must not be private in IssueDetailFragment.
   */
  public static void injectRemoteConfigPrefs(IssueDetailFragment instance,
      RemoteConfigPrefs remoteConfigPrefs) {
    instance.remoteConfigPrefs = remoteConfigPrefs;
  }
}
