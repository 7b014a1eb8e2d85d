/*
 * Holds Compose lambda instances for the completion-date banner in static fields, built once when
 * the class loads and reused on every composition. Four of them are reachable through getters
 * whose names carry each lambda's key, and lambda5 is drawn inside a Surface by the static method
 * below.
 */
package org.valnoria.fir.ux.issues.details.banner;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.issues.details.IssueDetailsViewModel$$ExternalSyntheticLambda8;

public final class ComposableSingletons$CompletionDateChangedBannerKt {
    public static final ComposableSingletons$CompletionDateChangedBannerKt INSTANCE = new ComposableSingletons$CompletionDateChangedBannerKt();
    /**
     * Each getter name encodes its lambda's key, with an underscore for the minus sign: key
     * -255532433 gives getLambda$_255532433$app_release.
     */
    private static Function2 lambda1 = new ComposableLambdaImpl(-255532433, new IssueDetailsViewModel$$ExternalSyntheticLambda8(23), false);
    private static Function2 lambda2 = new ComposableLambdaImpl(103825011, new IssueDetailsViewModel$$ExternalSyntheticLambda8(24), false);
    /**
     * Lambdas 3 and 4 are Function3 while the others are Function2, so callers have to use a
     * getter of the matching type.
     */
    private static Function3 lambda3 = new ComposableLambdaImpl(-794437646, new BadgeKt$$ExternalSyntheticLambda0(26), false);
    private static Function3 lambda4 = new ComposableLambdaImpl(1076289833, new BadgeKt$$ExternalSyntheticLambda0(27), false);
    private static Function2 lambda5 = new ComposableLambdaImpl(-176591201, new IssueDetailsViewModel$$ExternalSyntheticLambda8(25), false);
    private static Function2 lambda6 = new ComposableLambdaImpl(1408845082, new IssueDetailsViewModel$$ExternalSyntheticLambda8(26), false);

    /**
     * Bit 1 of $changed and its low two bits drive shouldExecute; with $changed 2 the second
     * argument is false, and if the call returns false the Surface is skipped through
     * skipToGroupEnd.
     */
    public static void $r8$lambda$rW5nltultTMlsbsKRExXblSharU(int $changed, ComposerImpl it) {
        if (it.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            // The Surface content is the static lambda5, so each call passes the same instance.
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0f, 0.0f, lambda5, it, 12582912, 127);
            return;
        }
        it.skipToGroupEnd();
    }

    public static Function2 getLambda$_255532433$app_release() {
        return lambda1;
    }

    public static Function3 getLambda$_794437646$app_release() {
        return lambda3;
    }

    public static Function2 getLambda$103825011$app_release() {
        return lambda2;
    }

    public static Function3 getLambda$1076289833$app_release() {
        return lambda4;
    }
}
