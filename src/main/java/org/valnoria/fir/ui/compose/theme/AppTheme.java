/*
 * Exposes one shared AppTheme instance; the class has no state or behaviour of its own.
 */
package org.valnoria.fir.ui.compose.theme;

public final class AppTheme {
    public static final int $stable = 0;
    public static final AppTheme INSTANCE = new AppTheme();
}
