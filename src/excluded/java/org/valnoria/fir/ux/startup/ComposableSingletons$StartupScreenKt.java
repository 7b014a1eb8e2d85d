package org.valnoria.fir.ux.startup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.pin.ComposableSingletons$PinScreenKt$$ExternalSyntheticLambda0;

public final class ComposableSingletons$StartupScreenKt {
    public static final ComposableSingletons$StartupScreenKt INSTANCE = new ComposableSingletons$StartupScreenKt();
    private static Function3 lambda$540009840;

    static {
        ComposableSingletons$PinScreenKt$$ExternalSyntheticLambda0 content = new ComposableSingletons$PinScreenKt$$ExternalSyntheticLambda0(3);
        // Created once at class load, so the getter below hands out one shared lambda instead of a
        // new one per composition.
        lambda$540009840 = new ComposableLambdaImpl(540009840, content, false);
    }

    public static Function3 getLambda$540009840$app_release() {
        return lambda$540009840;
    }
}
