/*
 * Allocates three composable lambdas once, in the static initializer, each wrapped in a
 * ComposableLambdaImpl with its own integer key; two take three arguments and one takes two, and
 * the getters return the two Function3 lambdas.
 */
package org.valnoria.fir.ux.issues.create;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.facility.FacilityMapUiState$$ExternalSyntheticLambda3;

public final class ComposableSingletons$IssueCreateScreenKt {
    public static final ComposableSingletons$IssueCreateScreenKt INSTANCE = new ComposableSingletons$IssueCreateScreenKt();
    private static Function3 lambda$655920554;
    private static Function3 lambda$1133384653;
    private static Function2 _lambda$_638152585;

    static {
        BadgeKt$$ExternalSyntheticLambda0 lambda = new BadgeKt$$ExternalSyntheticLambda0(18);
        lambda$655920554 = new ComposableLambdaImpl(655920554, lambda, false);
        BadgeKt$$ExternalSyntheticLambda0 lambda1 = new BadgeKt$$ExternalSyntheticLambda0(19);
        lambda$1133384653 = new ComposableLambdaImpl(1133384653, lambda1, false);
        FacilityMapUiState$$ExternalSyntheticLambda3 lambda2 = new FacilityMapUiState$$ExternalSyntheticLambda3(3);
        // Each key matches the number in its field name, and a leading underscore in the name
        // marks a negative key, as -638152585 shows here for _lambda$_638152585.
        _lambda$_638152585 = new ComposableLambdaImpl(-638152585, lambda2, false);
    }

    public static Function3 getLambda$1133384653$app_release() {
        return lambda$1133384653;
    }

    public static Function3 getLambda$655920554$app_release() {
        return lambda$655920554;
    }
}
