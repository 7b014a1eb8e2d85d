/*
 * Assembles UserRepository from nine dependencies: an application coroutine scope, two coroutine
 * dispatchers, facility and user local and remote sources, app preferences and the issue-type
 * repository. The constructor only saves the providers; get() resolves all nine at call time and
 * passes them by position.
 */
package org.valnoria.fir.datasource.repository.user;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource;
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource;
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository;
import org.valnoria.fir.model.datastore.AppPreferenceDataSource;

public final class UserRepository_Factory implements Provider {
  /**
   * Supplies the application-wide CoroutineScope that becomes UserRepository's first constructor
   * argument.
   */
  private Provider applicationScopeProvider;
  /**
   * Feeds the second constructor argument; only its field name and position tell it apart from
   * ioDispatcherProvider.
   */
  private Provider defaultDispatcherProvider;
  private Provider facilityLocalProvider;
  private Provider facilityRemoteProvider;
  private Provider ioDispatcherProvider;
  private Provider prefsProvider;
  private Provider issueTypeRepositoryProvider;
  private Provider userLocalProvider;
  private Provider userRemoteProvider;

  /**
   * The nine parameters must arrive in the positions that get() relies on. Every one is a raw
   * Provider, so the compiler cannot catch a misplaced argument; the mistake shows up as a
   * ClassCastException in get(), or silently when two slots of the same type trade places.
   */
  public UserRepository_Factory(
      Provider applicationScopeProvider,
      Provider defaultDispatcherProvider,
      Provider facilityLocalProvider,
      Provider facilityRemoteProvider,
      Provider ioDispatcherProvider,
      Provider prefsProvider,
      Provider issueTypeRepositoryProvider,
      Provider userLocalProvider,
      Provider userRemoteProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.facilityLocalProvider = facilityLocalProvider;
    this.facilityRemoteProvider = facilityRemoteProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.prefsProvider = prefsProvider;
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.userLocalProvider = userLocalProvider;
    this.userRemoteProvider = userRemoteProvider;
  }

  @Override
  public final Object get() {
    // Two arguments are CoroutineDispatcher, so only position separates them: the second takes the
    // default dispatcher and the fifth the IO dispatcher. Swapping those providers still compiles
    // and casts cleanly, but work would then run on the other dispatcher.
    return new UserRepository(
        (CoroutineScope) this.applicationScopeProvider.get(),
        (CoroutineDispatcher) this.defaultDispatcherProvider.get(),
        (FacilityLocalSource) this.facilityLocalProvider.get(),
        (FacilityRemoteSource) this.facilityRemoteProvider.get(),
        (CoroutineDispatcher) this.ioDispatcherProvider.get(),
        (AppPreferenceDataSource) this.prefsProvider.get(),
        (IssueTypeRepository) this.issueTypeRepositoryProvider.get(),
        (UserLocalSource) this.userLocalProvider.get(),
        (UserRemoteSource) this.userRemoteProvider.get());
  }
}
