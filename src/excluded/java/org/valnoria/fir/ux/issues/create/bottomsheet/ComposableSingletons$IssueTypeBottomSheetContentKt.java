/*
 * Holds a single three-argument composable lambda under key -488199442, built once at class load
 * and returned by its getter.
 */
package org.valnoria.fir.ux.issues.create.bottomsheet;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$IssueTypeBottomSheetContentKt {
    public static final ComposableSingletons$IssueTypeBottomSheetContentKt INSTANCE = new ComposableSingletons$IssueTypeBottomSheetContentKt();
    private static Function3 _lambda$_488199442;

    static {
        BadgeKt$$ExternalSyntheticLambda0 lambda = new BadgeKt$$ExternalSyntheticLambda0(20);
        _lambda$_488199442 = new ComposableLambdaImpl(-488199442, lambda, false);
    }

    /**
     * The underscores in the getter and field names stand for the minus sign of the key
     * -488199442.
     */
    public static Function3 getLambda$_488199442$app_release() {
        return _lambda$_488199442;
    }
}
