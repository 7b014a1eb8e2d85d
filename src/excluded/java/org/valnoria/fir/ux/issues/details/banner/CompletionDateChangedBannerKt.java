/*
 * Shows a two-callback banner by giving the shared Banner widget a remembered content lambda that
 * captures onClick and onDismiss. The work sits inside a restart group, and the group's scope is
 * given a block that captures the same arguments.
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

public final class CompletionDateChangedBannerKt {
    public static final void CompletionDateChangedBanner(Function0<Unit> onClick, Function0<Unit> onDismiss, ComposerImpl $composer, int $changed) {
        int $dirty;
        $composer.startRestartGroup(-1724852409);
        // The 6 bits of $changed describe onClick; when the caller left them at 0, the composer
        // compares the instance and records 4 if it changed or 2 if it did not.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(onClick) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The 48 bits describe onDismiss in the same way, shifted by four: 32 for changed, 16 for
        // unchanged.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(onDismiss) ? 32 : 16;
        }
        // With $changed 0 and neither callback changed, $dirty is 2|16 = 18, so the mask 19 keeps
        // 18 and the second argument is false, which lets the composer skip the body.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            BannerKt.Banner(null,
                    Expect_jvmKt.rememberComposableLambda(-558336111,
                    new NewFeatureBannerKt$$ExternalSyntheticLambda0(onClick, onDismiss, 1), $composer), $composer, 48, 1);
        } else {
            $composer.skipToGroupEnd();
        }
        // The block stores the incoming $changed, not $dirty.
        RecomposeScopeImpl recomposeScopeEndRestartGroup = $composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new NewFeatureBannerKt$$ExternalSyntheticLambda1(onClick, onDismiss, $changed, 2);
        }
    }
}
