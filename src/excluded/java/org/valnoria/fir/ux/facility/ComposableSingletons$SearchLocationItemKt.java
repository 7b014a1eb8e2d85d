/*
 * Holds one composable lambda, built once in the static initialiser with key -2103839715 and a
 * body given by variant 1 of FacilityMapUiState$$ExternalSyntheticLambda3.
 */
package org.valnoria.fir.ux.facility;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SearchLocationItemKt {
    public static final ComposableSingletons$SearchLocationItemKt INSTANCE = new ComposableSingletons$SearchLocationItemKt();
    private static Function2 _lambda$_2103839715;

    static {
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda = new FacilityMapUiState$$ExternalSyntheticLambda3(1);
        _lambda$_2103839715 = new ComposableLambdaImpl(-2103839715, lambda, false);
    }
}
