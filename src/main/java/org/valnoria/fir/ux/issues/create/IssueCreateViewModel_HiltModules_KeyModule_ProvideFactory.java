/*
 * Dagger Provider whose get returns Boolean.TRUE on every call, shared through a single instance.
 */
package org.valnoria.fir.ux.issues.create;

import dagger.internal.Provider;

public final class IssueCreateViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * The holder idiom creates this instance on first access to InstanceHolder, and class
     * initialization runs it once.
     */
    static final IssueCreateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueCreateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
