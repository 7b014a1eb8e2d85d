/*
 * Creates three composable lambdas once, when the class is first initialized, and returns two of
 * them through static getters. Each one is a ComposableLambdaImpl wrapping a
 * SettingsViewModel$$ExternalSyntheticLambda0 built with its own int argument (2, 3 or 4) and its
 * own int key. Every caller of a getter therefore gets the same shared instance.
 */
package org.valnoria.fir.ux.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SettingsScreenKt {
    public static final ComposableSingletons$SettingsScreenKt INSTANCE = new ComposableSingletons$SettingsScreenKt();
    private static Function2 settingsLambda1;
    private static Function2 settingsLambda2;
    private static Function2 settingsLambda3;

    static {
        SettingsViewModel$$ExternalSyntheticLambda0 settingsLambda1$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(2);
        // Each lambda pairs an argument with a key: argument 2 goes with key -278915846.
        settingsLambda1 = new ComposableLambdaImpl(-278915846, settingsLambda1$lambda, false);
        SettingsViewModel$$ExternalSyntheticLambda0 settingsLambda2$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(3);
        settingsLambda2 = new ComposableLambdaImpl(951809859, settingsLambda2$lambda, false);
        SettingsViewModel$$ExternalSyntheticLambda0 settingsLambda3$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(4);
        settingsLambda3 = new ComposableLambdaImpl(973931222, settingsLambda3$lambda, false);
    }

    private ComposableSingletons$SettingsScreenKt() {
    }

    /**
     * A minus sign in the key becomes an underscore in the getter name, so this getter returns the
     * lambda built with key -278915846.
     */
    public static Function2 getLambda$_278915846$app_release() {
        return settingsLambda1;
    }

    public static Function2 getLambda$951809859$app_release() {
        return settingsLambda2;
    }
}
