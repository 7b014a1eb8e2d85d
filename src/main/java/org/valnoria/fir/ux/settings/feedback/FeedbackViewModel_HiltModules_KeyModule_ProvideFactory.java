/*
 * This provider always returns Boolean.TRUE. The nested InstanceHolder holds one shared instance,
 * created only when that holder class is first initialized.
 */
package org.valnoria.fir.ux.settings.feedback;

import dagger.internal.Provider;

public final class FeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final FeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
