/*
 * A no-argument function that invokes the stored onAction with the stored Context and returns
 * Unit; EmergencyContactDialogKt$$ExternalSyntheticLambda6 remembers one as an icon button's click
 * handler.
 */
package org.valnoria.fir.ux.issues.create.dialog;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmergencyContactDialogKt$$ExternalSyntheticLambda8 implements Function0 {
    public final int $r8$classId;
    public final Function1 f$0;
    public final Context f$1;

    public EmergencyContactDialogKt$$ExternalSyntheticLambda8(Function1 onAction, Context context, int classId) {
        $r8$classId = classId;
        f$0 = onAction;
        f$1 = context;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so classId 0 and 1 behave the same here.
        switch ($r8$classId) {
            case 0:
                {
                    f$0.invoke(f$1);
                    break;
                }
            default:
                {
                    f$0.invoke(f$1);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
