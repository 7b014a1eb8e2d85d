/*
 * Composable Function2 that shows an optional text button. It asks f$0 for a label string, and
 * only when both the label and the callback f$1 are non-null does it remember a click handler
 * built from f$1 and emit BadgeKt.TextButton with the label as content. Otherwise it emits an
 * empty replace group, and when the composer allows skipping it jumps to the group end instead.
 * The two $r8$classId variants follow the same path and differ only in group keys and lambda ids.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.Handshake$$ExternalSyntheticLambda0;

import org.valnoria.ldsaccount.ux.pin.PinScreenKt$$ExternalSyntheticLambda2;

public final class MessageDialogKt$$ExternalSyntheticLambda5 implements Function2 {
    public final int $r8$classId;
    public final Function2 f$0;
    public final Function0 f$1;

    /**
     * function0 may be null, because invoke checks it before building a button.
     */
    public MessageDialogKt$$ExternalSyntheticLambda5(Function2 function2, Function0 function0, int i) {
        this.$r8$classId = i;
        this.f$0 = function2;
        this.f$1 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ComposerImpl composerImpl2 = (ComposerImpl) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low flag bit and whether the two low bits differ from 2 decide whether the
                // body runs; flags of 2, for instance, give 0 and false, and a false result sends
                // control to skipToGroupEnd.
                if (composerImpl2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // f$0 is called as a composable with changed flags 0 and may return null.
                    String str = (String) this.f$0.invoke(composerImpl2, 0);
                    Function0 function0 = this.f$1;
                    // Each branch opens a replace group with its own key so the composer can tell
                    // the empty layout from the button layout, and the shared end call below
                    // closes either one.
                    if (function0 == null || str == null) {
                        composerImpl2.startReplaceGroup(-408985001);
                    } else {
                        composerImpl2.startReplaceGroup(-406700115);
                        boolean changed = composerImpl2.changed(function0);
                        Object rememberedValue = composerImpl2.rememberedValue();
                        // The handler is rebuilt only when f$1 has changed or nothing is
                        // remembered yet, so recompositions with the same callback reuse one
                        // handler object.
                        if (changed || rememberedValue == Composer$Companion.Empty) {
                            rememberedValue = new Handshake$$ExternalSyntheticLambda0(21, function0);
                            composerImpl2.updateRememberedValue(rememberedValue);
                        }
                        // The label is wrapped in a remembered composable lambda keyed 1549631507
                        // and passed as the button content.
                        BadgeKt.TextButton((Function0) rememberedValue, null, false, null, null, null, Expect_jvmKt.rememberComposableLambda(1549631507, new PinScreenKt$$ExternalSyntheticLambda2(str, 6), composerImpl2), composerImpl2, 805306368, 510);
                    }
                    composerImpl2.end(false);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same flow as case 0, but with different group keys and handler and content ids 23
            // and 7.
            default:
                ComposerImpl composerImpl3 = (ComposerImpl) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composerImpl3.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    String str2 = (String) this.f$0.invoke(composerImpl3, 0);
                    Function0 function02 = this.f$1;
                    if (function02 == null || str2 == null) {
                        composerImpl3.startReplaceGroup(1444110841);
                    } else {
                        composerImpl3.startReplaceGroup(1446809391);
                        boolean changed2 = composerImpl3.changed(function02);
                        Object rememberedValue2 = composerImpl3.rememberedValue();
                        if (changed2 || rememberedValue2 == Composer$Companion.Empty) {
                            rememberedValue2 = new Handshake$$ExternalSyntheticLambda0(23, function02);
                            composerImpl3.updateRememberedValue(rememberedValue2);
                        }
                        BadgeKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, Expect_jvmKt.rememberComposableLambda(-1658376239, new PinScreenKt$$ExternalSyntheticLambda2(str2, 7), composerImpl3), composerImpl3, 805306368, 510);
                    }
                    composerImpl3.end(false);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
