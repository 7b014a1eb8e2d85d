/*
 * Deferred re-invocation of InputDialogKt.MessageDialog_aqv2aB4: the constructor captures the
 * dialog arguments, and invoke passes them back unchanged together with the supplied composer.
 */
package org.valnoria.mobile.ui.compose.material3.dialog;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MessageDialogKt$$ExternalSyntheticLambda7 implements Function2 {
    public final Function0 f$0;
    public final String f$1;
    public final String f$2;
    public final String f$4;
    public final Function2 f$5;
    public final Function0 f$6;
    public final Function2 f$7;
    public final Function0 f$8;
    public final float f$9;

    public MessageDialogKt$$ExternalSyntheticLambda7(Function0 function0, String str, String str2, String str3, Function2 function2, Function0 function02, Function2 function22, Function0 function03, float f, int i) {
        this.f$0 = function0;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$4 = str3;
        this.f$5 = function2;
        this.f$6 = function02;
        this.f$7 = function22;
        this.f$8 = function03;
        this.f$9 = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // The changed flags come from Updater.updateChangedFlags(1) rather than from the caller's
        // value, and the arguments go in field order.
        InputDialogKt.MessageDialog_aqv2aB4(this.f$0, this.f$1, this.f$2, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, composerImpl, Updater.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
