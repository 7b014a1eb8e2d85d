/*
 * Builds a PinViewModel for the injection graph from a CoroutineScope, a SavedStateHandle and a
 * UserRepository, each drawn from a provider stored by the constructor. Providers are read only in
 * get(), so every call produces a separate view model with whatever instances the providers return
 * at that moment.
 */
package org.valnoria.fir.ux.auth;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.fir.datasource.repository.user.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinViewModel_Factory implements Provider {
  private Provider<CoroutineScope> applicationScopeProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public PinViewModel_Factory(Provider<CoroutineScope> applicationScopeProvider, Provider<SavedStateHandle> savedStateHandleProvider, Provider<UserRepository> userRepositoryProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new PinViewModel(applicationScopeProvider.get(), savedStateHandleProvider.get(), userRepositoryProvider.get());
  }
}
