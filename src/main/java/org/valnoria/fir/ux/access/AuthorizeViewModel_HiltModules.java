/*
 * Groups two empty nested module types, BindsModule and KeyModule, under AuthorizeViewModel.
 */
package org.valnoria.fir.ux.access;

public final class AuthorizeViewModel_HiltModules {
    public static abstract class BindsModule {
    }

    public static final class KeyModule {
    }
}
