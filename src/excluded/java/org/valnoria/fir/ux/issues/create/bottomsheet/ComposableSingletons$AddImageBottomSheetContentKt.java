/*
 * Keeps five two-argument composable lambdas, all built together in the static initializer and
 * each wrapped in a ComposableLambdaImpl under the key spelled in its field name. Four getters
 * hand out the stored instances, so composition reuses them rather than creating new lambda
 * objects.
 */
package org.valnoria.fir.ux.issues.create.bottomsheet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.facility.FacilityMapUiState$$ExternalSyntheticLambda3;

public final class ComposableSingletons$AddImageBottomSheetContentKt {
    public static final ComposableSingletons$AddImageBottomSheetContentKt INSTANCE = new ComposableSingletons$AddImageBottomSheetContentKt();
    private static Function2 lambda$876475786;
    private static Function2 lambda$911574158;
    private static Function2 lambda$79868887;
    private static Function2 lambda$1824988891;
    private static Function2 lambda$334074710;

    static {
        // Each body comes from FacilityMapUiState$$ExternalSyntheticLambda3 with consecutive int
        // arguments 12 through 16, so reordering or renumbering these lines changes which body
        // ends up in which field.
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda = new FacilityMapUiState$$ExternalSyntheticLambda3(12);
        lambda$876475786 = new ComposableLambdaImpl(876475786, lambda, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda1 = new FacilityMapUiState$$ExternalSyntheticLambda3(13);
        lambda$911574158 = new ComposableLambdaImpl(911574158, lambda1, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda2 = new FacilityMapUiState$$ExternalSyntheticLambda3(14);
        lambda$79868887 = new ComposableLambdaImpl(79868887, lambda2, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda3 = new FacilityMapUiState$$ExternalSyntheticLambda3(15);
        lambda$1824988891 = new ComposableLambdaImpl(1824988891, lambda3, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda4 = new FacilityMapUiState$$ExternalSyntheticLambda3(16);
        lambda$334074710 = new ComposableLambdaImpl(334074710, lambda4, false);
    }

    /**
     * Getters return the shared field directly; each field is assigned once at class load and
     * nothing is rebuilt per call.
     */
    public static Function2 getLambda$1824988891$app_release() {
        return lambda$1824988891;
    }

    public static Function2 getLambda$79868887$app_release() {
        return lambda$79868887;
    }

    public static Function2 getLambda$876475786$app_release() {
        return lambda$876475786;
    }

    public static Function2 getLambda$911574158$app_release() {
        return lambda$911574158;
    }
}
