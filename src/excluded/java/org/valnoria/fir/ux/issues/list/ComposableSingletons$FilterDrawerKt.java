/*
 * Builds two composable lambdas at class initialization by wrapping
 * FilterDrawerKt$$ExternalSyntheticLambda9 instances made with 21 and 22, and keeps them in
 * private static fields.
 */
package org.valnoria.fir.ux.issues.list;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$FilterDrawerKt {
    public static final ComposableSingletons$FilterDrawerKt INSTANCE = new ComposableSingletons$FilterDrawerKt();
    private static Function2 filterDrawerLambda1 = new ComposableLambdaImpl(436179360, new FilterDrawerKt$$ExternalSyntheticLambda9(21), false);
    private static Function2 filterDrawerLambda2 = new ComposableLambdaImpl(-930554490, new FilterDrawerKt$$ExternalSyntheticLambda9(22), false);

    /**
     * Returns the same object on every call, since the field is assigned only once.
     */
    public static Function2 getLambda$436179360$app_release() {
        return filterDrawerLambda1;
    }
}
