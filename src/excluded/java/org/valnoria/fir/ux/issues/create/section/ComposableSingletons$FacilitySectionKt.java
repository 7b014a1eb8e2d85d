/*
 * Keeps one shared instance of each facility-section composable lambda, built once when the class
 * loads. It also has a static entry point that renders a Surface whose content is one of these
 * lambdas.
 */
package org.valnoria.fir.ux.issues.create.section;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.facility.FacilityMapUiState$$ExternalSyntheticLambda3;

public final class ComposableSingletons$FacilitySectionKt {
    public static final ComposableSingletons$FacilitySectionKt INSTANCE = new ComposableSingletons$FacilitySectionKt();

    /**
     * Three-parameter lambda whose key matches the number in its name; the getter at the end hands
     * it out.
     */
    private static Function3 lambda$1773757883 = new ComposableLambdaImpl(1773757883, new BadgeKt$$ExternalSyntheticLambda0(23), false);

    private static Function2 lambda$1537500452 = new ComposableLambdaImpl(1537500452, new FacilityMapUiState$$ExternalSyntheticLambda3(28), false);

    private static Function2 _lambda$_1612797687 = new ComposableLambdaImpl(-1612797687, new FacilityMapUiState$$ExternalSyntheticLambda3(29), false);

    private ComposableSingletons$FacilitySectionKt() {
    }

    // Wraps the facility section content in a default Surface, skipping when nothing changed.
    public static void $r8$lambda$Yi19f9uNqZapDPPg_BkG6qkFS_U(int changed, ComposerImpl composer) {
        // Bit 0 of changed is passed on, and the flag is false only when the low two bits are
        // exactly 2: changed 2 gives false, changed 3 gives true.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            SurfaceKt.Surface_T9BRK9s(null, null, 0L, 0L, 0.0F, 0.0F, lambda$1537500452, composer, 12582912, 127);
            return;
        }
        // Moves the composer past this group when the body does not run, so its recorded groups
        // stay aligned.
        composer.skipToGroupEnd();
    }

    public static Function3 getLambda$1773757883$app_release() {
        return lambda$1773757883;
    }
}
