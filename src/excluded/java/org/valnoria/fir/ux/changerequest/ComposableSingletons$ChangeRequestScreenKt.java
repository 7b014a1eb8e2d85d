/*
 * Holds the change-request screen's composable lambdas as static fields created once at class
 * load, so every use shares the same objects. Only the Function3 lambda has a getter.
 */
package org.valnoria.fir.ux.changerequest;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.access.AccessDeniedUiState$$ExternalSyntheticLambda1;

public final class ComposableSingletons$ChangeRequestScreenKt {
    public static final ComposableSingletons$ChangeRequestScreenKt INSTANCE = new ComposableSingletons$ChangeRequestScreenKt();

    private static Function3 lambda1 = new ComposableLambdaImpl(-88638716, new BadgeKt$$ExternalSyntheticLambda0(16), false);

    /**
     * Built from the same lambda class as the access-denied screen, differing only by the integer
     * passed in.
     */
    private static Function2 lambda2 = new ComposableLambdaImpl(2089751736, new AccessDeniedUiState$$ExternalSyntheticLambda1(14), false);

    public static Function3 getLambda$_88638716$app_release() {
        return lambda1;
    }
}
