/*
 * Keeps the access-denied screen's composable lambdas in static fields that are built once when
 * the class loads, so callers get the same lambda objects each time instead of new allocations.
 * Two fields are Function2 values and two are Function3 values. The getters return the stored
 * references.
 */
package org.valnoria.fir.ux.access;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$AccessDeniedScreenKt {
    public static final ComposableSingletons$AccessDeniedScreenKt INSTANCE = new ComposableSingletons$AccessDeniedScreenKt();

    /**
     * Each field wraps a lambda built from an integer selector and is assigned once, at class
     * load.
     */
    private static Function2 lambda1 = new ComposableLambdaImpl(-159284749, new AccessDeniedUiState$$ExternalSyntheticLambda1(12), false);

    private static Function3 lambda2 = new ComposableLambdaImpl(1574012652, new BadgeKt$$ExternalSyntheticLambda0(14), false);

    private static Function3 lambda3 = new ComposableLambdaImpl(-682219435, new BadgeKt$$ExternalSyntheticLambda0(15), false);

    private static Function2 lambda4 = new ComposableLambdaImpl(385386813, new AccessDeniedUiState$$ExternalSyntheticLambda1(13), false);

    public static Function2 getLambda$_159284749$app_release() {
        return lambda1;
    }

    /**
     * Each getter's name carries the same number as the field it returns, so lambda3 pairs with
     * this one. Keep them matched if fields are reordered.
     */
    public static Function3 getLambda$_682219435$app_release() {
        return lambda3;
    }

    /**
     * This getter returns lambda2, which is paired by its number rather than by field order.
     */
    public static Function3 getLambda$1574012652$app_release() {
        return lambda2;
    }
}
