/*
 * Provider that always returns Boolean.TRUE. InstanceHolder keeps one shared instance, created
 * when that holder class is first initialized.
 */
package org.valnoria.fir.ux.access;

import dagger.internal.Provider;

public final class AccessDeniedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static final AccessDeniedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccessDeniedViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
