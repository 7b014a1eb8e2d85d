/*
 * Shows one BasicTextField whose text uses the theme's onBackground colour and whose cursor is a
 * solid primary brush. Its height is fixed at 30 units on top of the caller's modifier, and a
 * remembered lambda holding value and placeholder decorates it. Edits go straight to
 * onValueChange, since the text shown is always the value passed in.
 */
package org.valnoria.fir.ui.compose.widgets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.compose.NavHostKt$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function1;

import org.valnoria.fir.ux.access.AccessDeniedScreenKt$$ExternalSyntheticLambda1;

public final class ContactTextFieldKt {
    public static final void ContactTextField(String value, String placeholder, Modifier modifier, Function1 onValueChange, ComposerImpl composer, int changed) {
        value.getClass();
        placeholder.getClass();
        onValueChange.getClass();
        composer.startRestartGroup(-868441057);
        // Each parameter gets a slot (2/4, 16/32, 128/256, 1024/2048) that is compared here
        // whatever the caller's flags say.
        int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changed(placeholder) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | (composer.changedInstance(onValueChange) ? 2048 : 1024);
        // 1170 is the unchanged bit of all four slots, so any difference or the force bit in mask
        // 1171 runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // Shifting by 6 moves onValueChange's 1024/2048 bits to 16/32, BasicTextField's second
            // slot, while dirty & 14 passes value's slot as is.
            BasicTextFieldKt.BasicTextField(value, onValueChange, SizeKt.height_3ABfNKs(modifier, 30), false, false, new TextStyle(((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onBackground, 0L, null, 0L, 0, 0L, 16777214), null, null, true, 0, 0, null, null, null, new SolidColor(((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).primary), Expect_jvmKt.rememberComposableLambda(-353722430, new AccessDeniedScreenKt$$ExternalSyntheticLambda1(9, value, placeholder), composer), composer, (dirty & 14) | 100663296 | ((dirty >> 6) & 112), 16088);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new NavHostKt$$ExternalSyntheticLambda0(value, placeholder, modifier, onValueChange, changed);
        }
    }
}
