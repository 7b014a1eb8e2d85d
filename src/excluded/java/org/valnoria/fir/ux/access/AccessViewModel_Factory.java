/*
 * Creates an AccessViewModel whenever get is called, passing it the UserRepository the stored
 * provider returns at that moment; create and the constructor only keep the provider.
 */
package org.valnoria.fir.ux.access;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.fir.datasource.repository.user.UserRepository;

public final class AccessViewModel_Factory implements Factory<AccessViewModel> {
  private final Provider<UserRepository> rolesRepositoryProvider;

  public AccessViewModel_Factory(Provider<UserRepository> rolesRepositoryProvider) {
    this.rolesRepositoryProvider = rolesRepositoryProvider;
  }

  @Override
  public AccessViewModel get() {
    // A fresh view model is built on every call, and no instance is cached here.
    return new AccessViewModel(rolesRepositoryProvider.get());
  }

  public static Factory<AccessViewModel> create(Provider<UserRepository> rolesRepositoryProvider) {
    return new AccessViewModel_Factory(rolesRepositoryProvider);
  }
}
