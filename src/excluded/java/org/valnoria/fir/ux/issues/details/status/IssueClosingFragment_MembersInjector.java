/*
 * Sets the view model factory and network utility fields on an IssueClosingFragment that already
 * exists, using two providers captured when the injector is built. Each injectMembers call reads
 * both providers once, in field order, and passes the values to the public static setters, which
 * can also be called alone to set a single field.
 */
package org.valnoria.fir.ux.issues.details.status;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.util.LdsNetworkUtil;

public final class IssueClosingFragment_MembersInjector implements MembersInjector<IssueClosingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  public IssueClosingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LdsNetworkUtil> networkUtilProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  public static MembersInjector<IssueClosingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LdsNetworkUtil> networkUtilProvider) {
    return new IssueClosingFragment_MembersInjector(viewModelFactoryProvider, networkUtilProvider);
  }

  @Override
  public void injectMembers(IssueClosingFragment instance) {
    // Each get() runs at injection time, so whether the fragment receives a shared or a fresh
    // object depends on how the provider is bound, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
  }

  public static void injectViewModelFactory(IssueClosingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNetworkUtil(IssueClosingFragment instance, LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }
}
