/*
 * A provider whose get() always returns Boolean.TRUE, with one shared instance in InstanceHolder.
 */
package org.valnoria.fir.ux.issues.create.contacts;

import dagger.internal.Provider;

public final class ContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes InstanceHolder on first access, so INSTANCE is created once, lazily and
     * thread-safely.
     */
    static final ContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
