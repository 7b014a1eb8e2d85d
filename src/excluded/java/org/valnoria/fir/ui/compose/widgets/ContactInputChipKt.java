/*
 * Renders a contact as a Material 3 AssistChip with a 16-unit rounded shape. Its label lambda and
 * 24-unit leading icon come from the ContactChip, and its trailing lambda gets both the chip and
 * onTrailingIconClick. The click handler is created once and kept in the composition's remembered
 * slot, so later recompositions reuse that instance. Each run replaces the restart scope's block
 * with a lambda holding changed, the chip and the callback.
 */
package org.valnoria.fir.ui.compose.widgets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.TextKt$$ExternalSyntheticLambda0;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier$Companion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.valnoria.fir.ux.issues.create.data.ContactChip;
import org.valnoria.fir.ux.pin.PinScreenKt$$ExternalSyntheticLambda0;
import org.valnoria.fir.ux.pin.PinScreenKt$$ExternalSyntheticLambda4;

public final class ContactInputChipKt {
    public static final void ContactInputChip(ContactChip contactChip, Function1 onTrailingIconClick, ComposerImpl composer, int changed) {
        contactChip.getClass();
        composer.startRestartGroup(1890479826);
        // The chip is always compared with its last value. The callback is compared only when the
        // caller's changed value leaves its slot empty, meaning bits 16 and 32, mask 48.
        int dirty = (composer.changed(contactChip) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onTrailingIconClick) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Object rememberedValue = composer.rememberedValue();
            // Empty marks a slot never written, so the handler is built on first composition only.
            if (rememberedValue == Composer$Companion.Empty) {
                rememberedValue = new TextKt$$ExternalSyntheticLambda0(2);
                composer.updateRememberedValue(rememberedValue);
            }
            ChipKt.AssistChip((Function0) rememberedValue, Expect_jvmKt.rememberComposableLambda(1516789557, new PinScreenKt$$ExternalSyntheticLambda4(6, contactChip), composer), null, false, contactChip.leadingIcon(composer, SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 24)), Expect_jvmKt.rememberComposableLambda(103596345, new PinScreenKt$$ExternalSyntheticLambda0(3, onTrailingIconClick, contactChip), composer), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16), null, null, null, composer, 196662);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new org.valnoria.ldsaccount.ux.pin.PinScreenKt$$ExternalSyntheticLambda0(changed, 10, contactChip, onTrailingIconClick);
        }
    }
}
