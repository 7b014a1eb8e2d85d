/*
 * A two-argument composable body that draws one icon button, with $r8$classId choosing between two
 * variants. Both variants remember a click handler built from the stored onAction function and
 * Context and rebuild it only when either of them changes. The handler is an
 * EmergencyContactDialogKt$$ExternalSyntheticLambda8 that calls onAction with the Context, and the
 * icon content comes from ComposableSingletons$EmergencyContactDialogKt.
 */
package org.valnoria.fir.ux.issues.create.dialog;

import android.content.Context;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmergencyContactDialogKt$$ExternalSyntheticLambda6 implements Function2 {
    /**
     * Value 0 selects the first variant; any other value falls through to the default branch.
     */
    public final int $r8$classId;
    public final Function1 f$0;
    public final Context f$1;

    public EmergencyContactDialogKt$$ExternalSyntheticLambda6(Function1 onAction, Context context, int classId) {
        $r8$classId = classId;
        f$0 = onAction;
        f$1 = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch ($r8$classId) {
            case 0:
                {
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    // When the low two bits of changed equal 2, the second argument is false; if
                    // shouldExecute returns false, the else branch calls skipToGroupEnd and the
                    // earlier output stays in place.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Function1 onAction = f$0;
                        boolean actionChanged = composer.changed(onAction);
                        Context context = f$1;
                        // The non-short-circuit | makes both checks run every time, so the
                        // composer records both the onAction and the Context values even when
                        // onAction already differs.
                        boolean invalid = actionChanged | composer.changedInstance(context);
                        Object remembered = composer.rememberedValue();
                        // Composer$Companion.Empty marks a slot with nothing stored yet, so the
                        // first composition always builds the handler.
                        if (invalid || remembered == Composer$Companion.Empty) {
                            // Case 0 builds the handler with classId 1 and the default case with
                            // 0; in Lambda8 both ids make the same call.
                            remembered = new EmergencyContactDialogKt$$ExternalSyntheticLambda8(onAction, context, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        BadgeKt.IconButton(onClick, null, false, null, null,
                                ComposableSingletons$EmergencyContactDialogKt.getLambda$_2062192897$app_release(), composer,
                                1572864, 62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Function1 onAction = f$0;
                        boolean actionChanged = composer.changed(onAction);
                        Context context = f$1;
                        boolean invalid = actionChanged | composer.changedInstance(context);
                        Object remembered = composer.rememberedValue();
                        if (invalid || remembered == Composer$Companion.Empty) {
                            remembered = new EmergencyContactDialogKt$$ExternalSyntheticLambda8(onAction, context, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        // Apart from that id, this variant differs only in using the 1862564086
                        // content lambda instead of the -2062192897 one.
                        BadgeKt.IconButton(onClick, null, false, null, null,
                                ComposableSingletons$EmergencyContactDialogKt.getLambda$1862564086$app_release(), composer,
                                1572864, 62);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
