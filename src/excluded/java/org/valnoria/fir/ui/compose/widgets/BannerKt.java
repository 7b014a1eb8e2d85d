/*
 * Draws a full-width Material 3 Surface in the theme's surfaceContainer colour. Its content is a
 * remembered composable lambda built from the caller's modifier and content. Banner merges the
 * caller's change flags into a dirty mask and skips the body when nothing changed. It then
 * registers a RecomposeLambda with class id 0 so the restart scope can call Banner again.
 */
package org.valnoria.fir.ui.compose.widgets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;

import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.pin.PinScreenKt$$ExternalSyntheticLambda0;

public final class BannerKt {
    public static final void Banner(Modifier modifier, Function3 content, ComposerImpl composer, int changed, int defaults) {
        content.getClass();
        composer.startRestartGroup(461217292);
        int modifierDefault = defaults & 1;
        int dirty = changed;
        // Bit 0 of defaults means no modifier was passed, and 6 marks its slot as fixed so it is
        // never compared.
        if (modifierDefault != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer.changed(modifier) ? 4 : 2;
        }
        // Mask 19 keeps the force bit plus the low bit of the first two slots, and 18 means both
        // report unchanged. For example, dirty 2|16 with no force bit skips the body. Content's
        // bits come only from the caller's changed value.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            if (modifierDefault != 0) {
                modifier = Modifier$Companion.$$INSTANCE;
            }
            SurfaceKt.Surface_T9BRK9s(SizeKt.fillMaxWidth(Modifier$Companion.$$INSTANCE, 1.0f), null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).surfaceContainer, 0L, 0.0f, 2, Expect_jvmKt.rememberComposableLambda(-487698991, new PinScreenKt$$ExternalSyntheticLambda0(2, modifier, content), composer), composer, 12779526, 90);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RecomposeLambda(modifier, content, changed, defaults, 0);
        }
    }
}
