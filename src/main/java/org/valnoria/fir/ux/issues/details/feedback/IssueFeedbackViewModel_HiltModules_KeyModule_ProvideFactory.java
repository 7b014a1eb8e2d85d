/*
 * A provider whose get() always returns Boolean.TRUE, with one shared instance kept in
 * InstanceHolder.
 */
package org.valnoria.fir.ux.issues.details.feedback;

import dagger.internal.Provider;

public final class IssueFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * Holder initialization on first access creates INSTANCE once, lazily and thread-safely.
     */
    static final IssueFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
