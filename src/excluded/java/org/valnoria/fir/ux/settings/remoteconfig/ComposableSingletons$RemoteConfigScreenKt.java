/*
 * Holds one composable lambda for the remote config screen, created once when the class loads and
 * kept in a private static field.
 */
package org.valnoria.fir.ux.settings.remoteconfig;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.welcome.WelcomeViewModel$$ExternalSyntheticLambda0;

public final class ComposableSingletons$RemoteConfigScreenKt {
    public static final ComposableSingletons$RemoteConfigScreenKt INSTANCE = new ComposableSingletons$RemoteConfigScreenKt();
    private static Function2 _lambda$_1082719392;

    static {
        WelcomeViewModel$$ExternalSyntheticLambda0 content = new WelcomeViewModel$$ExternalSyntheticLambda0(11);
        // The numeric value is the lambda's Compose key, and false creates it untracked.
        _lambda$_1082719392 = new ComposableLambdaImpl(-1082719392, content, false);
    }
}
