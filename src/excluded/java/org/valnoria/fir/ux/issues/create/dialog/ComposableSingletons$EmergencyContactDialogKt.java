/*
 * Creates eight composable lambdas at class load: seven take two arguments and one,
 * lambda$298414210, takes three. Each is wrapped in a ComposableLambdaImpl under the key spelled
 * in its field name and stored in a static field. EmergencyContactDialog passes the 1730741827 and
 * 328936263 lambdas into AlertDialog_Oix01E0 slots, and
 * EmergencyContactDialogKt$$ExternalSyntheticLambda6 uses the -2062192897 and 1862564086 lambdas
 * as IconButton content.
 */
package org.valnoria.fir.ux.issues.create.dialog;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.facility.FacilityMapUiState$$ExternalSyntheticLambda3;

public final class ComposableSingletons$EmergencyContactDialogKt {
    public static final ComposableSingletons$EmergencyContactDialogKt INSTANCE = new ComposableSingletons$EmergencyContactDialogKt();
    private static Function2 lambda$1730741827;
    private static Function3 lambda$298414210;
    private static Function2 lambda$328936263;
    private static Function2 lambda$1352999388;
    private static Function2 _lambda$_2062192897;
    private static Function2 _lambda$_1787631469;
    private static Function2 lambda$1862564086;
    private static Function2 _lambda$_1247668678;

    static {
        // The two-argument bodies come from FacilityMapUiState$$ExternalSyntheticLambda3 with int
        // arguments 21 through 27 in order, and the single three-argument body comes from
        // BadgeKt$$ExternalSyntheticLambda0 with 22.
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda = new FacilityMapUiState$$ExternalSyntheticLambda3(21);
        lambda$1730741827 = new ComposableLambdaImpl(1730741827, lambda, false);
        BadgeKt$$ExternalSyntheticLambda0 lambda1 = new BadgeKt$$ExternalSyntheticLambda0(22);
        lambda$298414210 = new ComposableLambdaImpl(298414210, lambda1, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda2 = new FacilityMapUiState$$ExternalSyntheticLambda3(22);
        lambda$328936263 = new ComposableLambdaImpl(328936263, lambda2, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda3 = new FacilityMapUiState$$ExternalSyntheticLambda3(23);
        lambda$1352999388 = new ComposableLambdaImpl(1352999388, lambda3, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda4 = new FacilityMapUiState$$ExternalSyntheticLambda3(24);
        // A negative key is written into the name with underscores, so key -2062192897 lives in
        // _lambda$_2062192897.
        _lambda$_2062192897 = new ComposableLambdaImpl(-2062192897, lambda4, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda5 = new FacilityMapUiState$$ExternalSyntheticLambda3(25);
        _lambda$_1787631469 = new ComposableLambdaImpl(-1787631469, lambda5, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda6 = new FacilityMapUiState$$ExternalSyntheticLambda3(26);
        lambda$1862564086 = new ComposableLambdaImpl(1862564086, lambda6, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda7 = new FacilityMapUiState$$ExternalSyntheticLambda3(27);
        _lambda$_1247668678 = new ComposableLambdaImpl(-1247668678, lambda7, false);
    }

    /**
     * Each getter returns the stored field itself, so repeated calls, including those made from
     * the icon buttons in EmergencyContactDialogKt$$ExternalSyntheticLambda6, all receive the
     * identical object.
     */
    public static Function2 getLambda$_1787631469$app_release() {
        return _lambda$_1787631469;
    }

    public static Function2 getLambda$_2062192897$app_release() {
        return _lambda$_2062192897;
    }

    public static Function2 getLambda$1352999388$app_release() {
        return lambda$1352999388;
    }

    public static Function2 getLambda$1730741827$app_release() {
        return lambda$1730741827;
    }

    public static Function2 getLambda$1862564086$app_release() {
        return lambda$1862564086;
    }

    public static Function3 getLambda$298414210$app_release() {
        return lambda$298414210;
    }

    public static Function2 getLambda$328936263$app_release() {
        return lambda$328936263;
    }
}
