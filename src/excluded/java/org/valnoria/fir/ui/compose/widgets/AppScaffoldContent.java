/*
 * Implements the three-argument composable lambdas used by the scaffold code and picks the
 * behaviour by classId. Mode 0 receives the scaffold's inner PaddingValues and draws a full-size
 * Surface. That Surface's content is a remembered lambda built from the stored content and that
 * padding. The other two modes receive a RowScope and, when content is non-null, call it inside a
 * replace group. Every mode first folds its own argument's change state into the flag int and
 * returns early when the composer says the body can be skipped.
 */
package org.valnoria.fir.ui.compose.widgets;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.valnoria.fir.ux.pin.PinScreenKt$$ExternalSyntheticLambda0;

public final class AppScaffoldContent implements Function3 {
    /**
     * Selects the branch in invoke: AppScaffold_MFdkV2A builds this with 0, and any value other
     * than 0 or 1 takes the default branch.
     */
    public final int classId;
    public final Function3 content;

    public AppScaffoldContent(Function3 function3, int i) {
        this.classId = i;
        this.content = function3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) obj;
                ComposerImpl composerImpl = (ComposerImpl) obj2;
                int intValue = ((Number) obj3).intValue();
                paddingValues.getClass();
                // The padding slot (mask 6) is empty when the caller did not say whether the
                // padding changed, so it is filled here: 4 if the composer sees a new value, 2 if
                // it is the same.
                if ((intValue & 6) == 0) {
                    intValue |= composerImpl.changed(paddingValues) ? 4 : 2;
                }
                // (intValue & 19) equals 18 only when bit value 1 is clear, the padding slot reads
                // 2 (unchanged) and bit 16 is set, and only then is false passed to shouldExecute.
                // For example, 18 can skip, while a new padding gives 4 + 16 = 20, and 20 & 19 =
                // 16, so the body runs.
                if (!composerImpl.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // rememberComposableLambda keeps one lambda per key in the composition and updates
                // it with the new wrapper, so the stored content and current padding reach the
                // Surface body each time.
                SurfaceKt.Surface_T9BRK9s(SizeKt.FillWholeMaxSize, null, 0L, 0L, 0.0f, 0.0f, Expect_jvmKt.rememberComposableLambda(920265180, new PinScreenKt$$ExternalSyntheticLambda0(1, this.content, paddingValues), composerImpl), composerImpl, 12582918, 126);
                return Unit.INSTANCE;
            case 1:
                RowScope rowScope = (RowScope) obj;
                ComposerImpl composerImpl2 = (ComposerImpl) obj2;
                int intValue2 = ((Number) obj3).intValue();
                rowScope.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composerImpl2.changed(rowScope) ? 4 : 2;
                }
                if (!composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    composerImpl2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A null content still opens and closes a group, but under a different key, so
                // switching between null and non-null replaces the group instead of reusing it.
                Function3 function32 = this.content;
                if (function32 == null) {
                    composerImpl2.startReplaceGroup(1945509011);
                } else {
                    composerImpl2.startReplaceGroup(-1184167634);
                    // Only the bits under mask 14 (the row-scope slot) are forwarded, so the
                    // content sees the scope's change state but none of this lambda's other bits.
                    function32.invoke(rowScope, composerImpl2, Integer.valueOf(intValue2 & 14));
                }
                composerImpl2.end(false);
                return Unit.INSTANCE;
            default:
                RowScope rowScope2 = (RowScope) obj;
                ComposerImpl composerImpl3 = (ComposerImpl) obj2;
                int intValue3 = ((Number) obj3).intValue();
                rowScope2.getClass();
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composerImpl3.changed(rowScope2) ? 4 : 2;
                }
                if (!composerImpl3.shouldExecute(intValue3 & 1, (intValue3 & 19) != 18)) {
                    composerImpl3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Function3 function33 = this.content;
                // Same as mode 1 with the null test inverted and its own pair of group keys; the
                // single end call closes whichever group was opened.
                if (function33 != null) {
                    composerImpl3.startReplaceGroup(-473404811);
                    function33.invoke(rowScope2, composerImpl3, Integer.valueOf(intValue3 & 14));
                } else {
                    composerImpl3.startReplaceGroup(-474787938);
                }
                composerImpl3.end(false);
                return Unit.INSTANCE;
        }
    }
}
