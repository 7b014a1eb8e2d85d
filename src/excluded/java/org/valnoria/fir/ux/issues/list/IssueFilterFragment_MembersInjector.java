/*
 * Sets the analytics and view model factory fields on an existing IssueFilterFragment. The two
 * providers are stored when the injector is built. Each injectMembers call reads both once,
 * analytics first and then the factory, and passes each value to a public static setter that can
 * also be called on its own.
 */
package org.valnoria.fir.ux.issues.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.fir.analytics.Analytics;

public final class IssueFilterFragment_MembersInjector implements MembersInjector<IssueFilterFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IssueFilterFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IssueFilterFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IssueFilterFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IssueFilterFragment instance) {
    // A null fragment reaches the setter only after analyticsProvider.get() has run, and then
    // fails with NullPointerException at the field write.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(IssueFilterFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * The direct write requires viewModelFactory in IssueFilterFragment to be visible from this
   * package.
   */
  public static void injectViewModelFactory(IssueFilterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
