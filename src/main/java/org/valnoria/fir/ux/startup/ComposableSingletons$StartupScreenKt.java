/*
 * Keeps one composable lambda, built when the class loads, that ignores its route argument and
 * renders EndOfLifeScreen; the getter hands out that same instance.
 */
package org.valnoria.fir.ux.startup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$StartupScreenKt {
    public static final ComposableSingletons$StartupScreenKt INSTANCE = new ComposableSingletons$StartupScreenKt();
    private static Function3 lambda$540009840;

    static {
        Function3<Object, Composer, Integer, Unit> content = (route, composer, changed) -> {
            EndOfLifeScreenKt.EndOfLifeScreen(composer, 0);
            return Unit.INSTANCE;
        };
        // composableLambdaInstance builds it without a composer and with tracking off, so it can
        // be created in the static initializer.
        lambda$540009840 = ComposableLambdaKt.composableLambdaInstance(540009840, false, content);
    }

    public static Function3 getLambda$540009840$app_release() {
        return lambda$540009840;
    }
}
