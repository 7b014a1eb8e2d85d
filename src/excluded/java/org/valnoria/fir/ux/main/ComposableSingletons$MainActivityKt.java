/*
 * Holds the two composable bodies as static ComposableLambdaImpl wrappers, built once when the
 * class loads, so callers reuse the same instances; lambda_2 renders themed content by reading
 * lambda_1 through its getter.
 */
package org.valnoria.fir.ux.main;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$MainActivityKt {
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
    /**
     * Both fields are set during static initialization, so lambda_1 already exists before
     * lambda_2's body can first run and read it.
     */
    private static Function2 lambda_1 = new ComposableLambdaImpl(ComposableSingletons$MainActivityKt$1.INSTANCE, false, -477466055);
    private static Function2 lambda_2 = new ComposableLambdaImpl(ComposableSingletons$MainActivityKt$2.INSTANCE, false, -1108705264);

    public static Function2 getLambda_1$app_release() {
        return lambda_1;
    }

    public static Function2 getLambda_2$app_release() {
        return lambda_2;
    }
}
