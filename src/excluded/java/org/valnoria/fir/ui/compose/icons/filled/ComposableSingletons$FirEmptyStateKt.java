/*
 * Holds a single static ComposableLambdaImpl built around FirEmptyStateIconLambda.INSTANCE with a
 * fixed numeric key, so callers can share one lambda object.
 */
package org.valnoria.fir.ui.compose.icons.filled;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$FirEmptyStateKt {
    public static final ComposableSingletons$FirEmptyStateKt INSTANCE = new ComposableSingletons$FirEmptyStateKt();

    public static Function2 lambda_1 = new ComposableLambdaImpl(771420795, false, FirEmptyStateIconLambda.INSTANCE);
}
