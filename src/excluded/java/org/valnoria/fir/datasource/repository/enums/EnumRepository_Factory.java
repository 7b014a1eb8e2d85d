/*
 * Assembles an EnumRepository from a Locale, an EnumLocalSource and an EnumRemoteSource, each
 * resolved through its provider only when get() is invoked.
 */
package org.valnoria.fir.datasource.repository.enums;

import dagger.internal.Provider;

import java.util.Locale;

public final class EnumRepository_Factory implements Provider<EnumRepository> {
  private final Provider<Locale> localeProvider;

  private final Provider<EnumLocalSource> userLocalSourceProvider;

  private final Provider<EnumRemoteSource> userRemoteSourceProvider;

  public EnumRepository_Factory(Provider<Locale> localeProvider,
      Provider<EnumLocalSource> userLocalSourceProvider,
      Provider<EnumRemoteSource> userRemoteSourceProvider) {
    this.localeProvider = localeProvider;
    this.userLocalSourceProvider = userLocalSourceProvider;
    this.userRemoteSourceProvider = userRemoteSourceProvider;
  }

  @Override
  public EnumRepository get() {
    // Arguments go locale, local source, remote source, matching EnumRepository's constructor, and
    // a new repository is built on each call.
    return new EnumRepository(localeProvider.get(), userLocalSourceProvider.get(), userRemoteSourceProvider.get());
  }
}
