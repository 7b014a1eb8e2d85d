/*
 * Dagger Provider whose get returns Boolean.TRUE on every call, shared through a single instance.
 */
package org.valnoria.fir.ux.facility.facilitysearch;

import dagger.internal.Provider;

public final class FacilitySearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

  @Override
  public final Object get(){
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    /**
     * The holder idiom creates this instance on first access to InstanceHolder, and class
     * initialization runs it exactly once.
     */
    static final FacilitySearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FacilitySearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
