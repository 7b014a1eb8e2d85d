/*
 * Creates six composable lambdas once, when the class is initialized, and returns five of them
 * through static getters. Each lambda is a ComposableLambdaImpl wrapping a
 * SettingsViewModel$$ExternalSyntheticLambda0 made with an argument from 24 through 29. Each
 * getter's name carries the key of the lambda it returns, so the lambdas are found by key and not
 * by field order. Every call to a getter returns the same shared instance.
 */
package org.valnoria.fir.ux.settings.info;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.settings.SettingsViewModel$$ExternalSyntheticLambda0;

public final class ComposableSingletons$InfoScreenKt {
    public static final ComposableSingletons$InfoScreenKt INSTANCE = new ComposableSingletons$InfoScreenKt();
    private static Function2 infoLambda1;
    private static Function2 infoLambda2;
    private static Function2 infoLambda3;
    private static Function2 infoLambda4;
    private static Function2 infoLambda5;
    private static Function2 infoLambda6;

    static {
        // The arguments rise in step with the field numbers: argument 24 goes to infoLambda1 with
        // key -1814213212, and argument 29 goes to infoLambda6.
        SettingsViewModel$$ExternalSyntheticLambda0 infoLambda1$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(24);
        infoLambda1 = new ComposableLambdaImpl(-1814213212, infoLambda1$lambda, false);
        SettingsViewModel$$ExternalSyntheticLambda0 infoLambda2$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(25);
        infoLambda2 = new ComposableLambdaImpl(-733470195, infoLambda2$lambda, false);
        SettingsViewModel$$ExternalSyntheticLambda0 infoLambda3$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(26);
        infoLambda3 = new ComposableLambdaImpl(-597641340, infoLambda3$lambda, false);
        SettingsViewModel$$ExternalSyntheticLambda0 infoLambda4$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(27);
        infoLambda4 = new ComposableLambdaImpl(892927365, infoLambda4$lambda, false);
        SettingsViewModel$$ExternalSyntheticLambda0 infoLambda5$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(28);
        infoLambda5 = new ComposableLambdaImpl(-1911471226, infoLambda5$lambda, false);
        SettingsViewModel$$ExternalSyntheticLambda0 infoLambda6$lambda = new SettingsViewModel$$ExternalSyntheticLambda0(29);
        infoLambda6 = new ComposableLambdaImpl(-710067270, infoLambda6$lambda, false);
    }

    private ComposableSingletons$InfoScreenKt() {
    }

    /**
     * A leading underscore in the name stands for the minus sign of key -1814213212.
     */
    public static Function2 getLambda$_1814213212$app_release() {
        return infoLambda1;
    }

    /**
     * The getters are ordered by name, not by field, so this one returns infoLambda5, whose key is
     * -1911471226.
     */
    public static Function2 getLambda$_1911471226$app_release() {
        return infoLambda5;
    }

    public static Function2 getLambda$_597641340$app_release() {
        return infoLambda3;
    }

    public static Function2 getLambda$_733470195$app_release() {
        return infoLambda2;
    }

    /**
     * A positive key gets no underscore, so key 892927365 maps straight to infoLambda4.
     */
    public static Function2 getLambda$892927365$app_release() {
        return infoLambda4;
    }
}
