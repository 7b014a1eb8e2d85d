/*
 * Returns a new SharedRepository on every get() call, which needs no providers because the
 * constructor takes no arguments.
 */
package org.valnoria.fir.datasource.repository.issue;

import dagger.internal.Provider;

public final class SharedRepository_Factory implements Provider<SharedRepository> {
  @Override
  public SharedRepository get() {
    return new SharedRepository();
  }

  public static final class InstanceHolder {
    /**
     * Holds a single factory instance, created when InstanceHolder is first initialized.
     */
    static final SharedRepository_Factory INSTANCE = new SharedRepository_Factory();
  }
}
