/*
 * Builds one Function3 composable lambda under key 1876333927 when the class initializes and
 * exposes it unchanged through the getter below.
 */
package org.valnoria.fir.ux.issues.create.bottomsheet;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$ProgramNameBottomSheetContentKt {
    public static final ComposableSingletons$ProgramNameBottomSheetContentKt INSTANCE = new ComposableSingletons$ProgramNameBottomSheetContentKt();
    private static Function3 lambda$1876333927;

    static {
        // The body is supplied by BadgeKt$$ExternalSyntheticLambda0 with int argument 21, while
        // the neighbouring singleton classes pass 17 through 20 and 22.
        BadgeKt$$ExternalSyntheticLambda0 lambda = new BadgeKt$$ExternalSyntheticLambda0(21);
        lambda$1876333927 = new ComposableLambdaImpl(1876333927, lambda, false);
    }

    public static Function3 getLambda$1876333927$app_release() {
        return lambda$1876333927;
    }
}
