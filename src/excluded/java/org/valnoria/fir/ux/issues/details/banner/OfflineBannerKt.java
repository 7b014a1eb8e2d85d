/*
 * Shows the offline banner by giving the shared Banner widget a padding modifier of 16 and a
 * remembered content lambda that captures onClick. The restart scope gets an
 * OfflineBannerKt$$ExternalSyntheticLambda1 with class id 0, so invoking it calls OfflineBanner
 * again with the captured flags.
 */
package org.valnoria.fir.ux.issues.details.banner;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.internal.TextFieldImplKt$$ExternalSyntheticLambda8;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier$Companion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.fir.ui.compose.widgets.BannerKt;

public final class OfflineBannerKt {
    public static final void OfflineBanner(Function0<Unit> onClick, ComposerImpl $composer, int $changed) {
        int $dirty;
        $composer.startRestartGroup(52856411);
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(onClick) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // With one parameter the mask is 3: $dirty 2 (onClick unchanged, bit 1 clear) gives false
        // and allows a skip, while $dirty 4 gives 0, which is not 2, so the banner is built.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // A padding modifier is passed here, where the other banners pass null.
            BannerKt.Banner(OffsetKt.padding_3ABfNKs(Modifier$Companion.$$INSTANCE, 16),
                    Expect_jvmKt.rememberComposableLambda(-226996699,
                    new TextFieldImplKt$$ExternalSyntheticLambda8(1, onClick), $composer), $composer, 54, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        // endRestartGroup can return null, and in that case no restart block is stored.
        RecomposeScopeImpl recomposeScopeEndRestartGroup = $composer.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.block = new OfflineBannerKt$$ExternalSyntheticLambda1($changed, 0, onClick);
        }
    }
}
