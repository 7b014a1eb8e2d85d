/*
 * Shows the feedback banner through the shared Banner widget, passing a remembered content lambda
 * that captures both callbacks. As with the completion-date banner, it runs inside a restart group
 * and leaves a block on the scope.
 */
package org.valnoria.fir.ux.issues.details.banner;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.fir.ui.compose.widgets.BannerKt;
import org.valnoria.fir.ui.compose.widgets.NewFeatureBannerKt$$ExternalSyntheticLambda0;
import org.valnoria.fir.ui.compose.widgets.NewFeatureBannerKt$$ExternalSyntheticLambda1;

public final class FeedbackBannerKt {
    public static final void FeedbackBanner(Function0<Unit> onClick, Function0<Unit> onDismiss, ComposerImpl $composer, int $changed) {
        int $dirty;
        $composer.startRestartGroup(-1569750551);
        // If the caller gave no information in the 6 bits, onClick is compared by instance: 4 when
        // it changed, 2 when it is the same.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(onClick) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // onDismiss is tracked in the 48 bits: 32 when it changed, 16 when it did not.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 32 : 16;
        }
        // Mask 19 keeps bit 1 plus the unchanged bit of each callback; $dirty 18 gives false and
        // allows a skip, while $dirty 4|16 = 20 masks to 16 and forces execution.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            BannerKt.Banner(null,
                    Expect_jvmKt.rememberComposableLambda(766634675,
                    new NewFeatureBannerKt$$ExternalSyntheticLambda0(onDismiss, onClick, 2), $composer), $composer, 48, 1);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScopeImpl recomposeScopeEndRestartGroup = $composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            // The block captures the incoming $changed rather than $dirty.
            recomposeScopeEndRestartGroup.block = new NewFeatureBannerKt$$ExternalSyntheticLambda1(onClick, onDismiss, $changed, 3);
        }
    }
}
