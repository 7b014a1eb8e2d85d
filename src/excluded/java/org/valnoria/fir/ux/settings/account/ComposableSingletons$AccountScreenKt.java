/*
 * Creates one composable lambda when the class is initialized: a ComposableLambdaImpl with key
 * 1919235755, wrapping a SettingsViewModel$$ExternalSyntheticLambda0 built with argument 16.
 */
package org.valnoria.fir.ux.settings.account;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.settings.SettingsViewModel$$ExternalSyntheticLambda0;

public final class ComposableSingletons$AccountScreenKt {
    public static final ComposableSingletons$AccountScreenKt INSTANCE = new ComposableSingletons$AccountScreenKt();
    private static Function2 accountLambda1;

    static {
        SettingsViewModel$$ExternalSyntheticLambda0 accountLambda1$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(16);
        accountLambda1 = new ComposableLambdaImpl(1919235755, accountLambda1$lambda, false);
    }

    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private ComposableSingletons$AccountScreenKt() {
    }
}
