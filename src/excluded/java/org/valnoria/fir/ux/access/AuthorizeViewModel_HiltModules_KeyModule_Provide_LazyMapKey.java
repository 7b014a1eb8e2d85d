/*
 * Stores AuthorizeViewModel's qualified class name as a string key, with a static field of that
 * type.
 */
package org.valnoria.fir.ux.access;

public final class AuthorizeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "org.valnoria.fir.ux.access.AuthorizeViewModel";

    static AuthorizeViewModel keepFieldType;
}
