/*
 * Supplies a new EnumLocalSource each time get() runs, resolving its MainDatabaseWrapper from the
 * held provider at that moment rather than when the factory is constructed.
 */
package org.valnoria.fir.datasource.repository.enums;

import dagger.internal.Provider;

import org.valnoria.fir.datasource.database.MainDatabaseWrapper;

public final class EnumLocalSource_Factory implements Provider<EnumLocalSource> {
  private final Provider<MainDatabaseWrapper> databaseManagerProvider;

  public EnumLocalSource_Factory(Provider<MainDatabaseWrapper> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public EnumLocalSource get() {
    return new EnumLocalSource(databaseManagerProvider.get());
  }
}
