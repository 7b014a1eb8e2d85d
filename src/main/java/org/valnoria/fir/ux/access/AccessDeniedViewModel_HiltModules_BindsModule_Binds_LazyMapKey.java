/*
 * Keeps AccessDeniedViewModel's qualified class name as a string key, plus a static field of that
 * type.
 */
package org.valnoria.fir.ux.access;

public final class AccessDeniedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "org.valnoria.fir.ux.access.AccessDeniedViewModel";

    static AccessDeniedViewModel keepFieldType;
}
