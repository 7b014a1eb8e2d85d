/*
 * Creates one composable lambda under key 1867025210 when the class is first loaded, and the
 * getter returns that same stored instance, so every caller shares one object instead of
 * allocating a new lambda on each composition.
 */
package org.valnoria.fir.ux.facility.bottomsheet;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$FacilitySelectedContentKt {
    public static final ComposableSingletons$FacilitySelectedContentKt INSTANCE = new ComposableSingletons$FacilitySelectedContentKt();
    private static Function3 lambda$1867025210;

    static {
        BadgeKt$$ExternalSyntheticLambda0 lambda = new BadgeKt$$ExternalSyntheticLambda0(17);
        lambda$1867025210 = new ComposableLambdaImpl(1867025210, lambda, false);
    }

    public static Function3 getLambda$1867025210$app_release() {
        return lambda$1867025210;
    }
}
