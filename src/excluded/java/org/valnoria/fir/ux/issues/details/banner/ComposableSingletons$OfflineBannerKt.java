/*
 * Keeps three composable lambdas for the offline banner in static fields built once at class load.
 * Only lambda1 has a getter; lambda2 is the content of the Surface drawn by the static method,
 * which runs or skips depending on the caller's change flags.
 */
package org.valnoria.fir.ux.issues.details.banner;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.issues.list.FilterDrawerKt$$ExternalSyntheticLambda9;
import org.valnoria.fir.ux.pin.ComposableSingletons$PinScreenKt$$ExternalSyntheticLambda0;

public final class ComposableSingletons$OfflineBannerKt {
    public static final ComposableSingletons$OfflineBannerKt INSTANCE = new ComposableSingletons$OfflineBannerKt();
    /**
     * lambda1 is the only three-argument lambda here and the only one exposed outside this class.
     */
    private static Function3 lambda1 = new ComposableLambdaImpl(-788623546, new ComposableSingletons$PinScreenKt$$ExternalSyntheticLambda0(1), false);
    private static Function2 lambda2 = new ComposableLambdaImpl(-2012661795, new FilterDrawerKt$$ExternalSyntheticLambda9(1), false);
    private static Function2 lambda3 = new ComposableLambdaImpl(1363617282, new FilterDrawerKt$$ExternalSyntheticLambda9(2), false);

    public static void $r8$lambda$hqB1EVi79RUFI_t_RoBiiQY2uA4(int $changed, ComposerImpl it) {
        // $changed 2 gives (2 & 3) == 2, so the second argument is false, and if shouldExecute
        // then returns false the Surface is not built again.
        if (it.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // lambda2 is read from the static field, so the Surface always gets the same content
            // instance.
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, lambda2, it, 12582912, 127);
        } else {
            it.skipToGroupEnd();
        }
    }

    public static Function3 getLambda$_788623546$app_release() {
        return lambda1;
    }
}
