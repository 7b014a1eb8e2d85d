/*
 * Holds one composable lambda, built once in the static initialiser with key 1542426412 and a body
 * given by variant 29 of AccessDeniedUiState$$ExternalSyntheticLambda1.
 */
package org.valnoria.fir.ux.facility;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.access.AccessDeniedUiState$$ExternalSyntheticLambda1;

public final class ComposableSingletons$FacilityMapScreenKt {
    public static final ComposableSingletons$FacilityMapScreenKt INSTANCE = new ComposableSingletons$FacilityMapScreenKt();
    private static Function2 lambda$1542426412;

    static {
        // Variant number 29 selects which body the shared lambda class runs when invoked.
        AccessDeniedUiState$$ExternalSyntheticLambda1 lambda = new AccessDeniedUiState$$ExternalSyntheticLambda1(29);
        lambda$1542426412 = new ComposableLambdaImpl(1542426412, lambda, false);
    }
}
