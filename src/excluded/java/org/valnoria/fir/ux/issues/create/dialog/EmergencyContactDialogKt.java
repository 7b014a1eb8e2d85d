/*
 * Shows an alert dialog wired to three callbacks. The state overload remembers a dismiss handler
 * built from an EmergencyContactDialogUiState and calls the callback overload. That overload reads
 * the Android Context from LocalContext and fills the dialog's slots with cached lambdas, plus
 * remembered ones that capture the callbacks and the Context. Both overloads work out which
 * arguments changed, skip their bodies when none did, and register a restart block so their group
 * can be re-run with the same arguments.
 */
package org.valnoria.fir.ux.issues.create.dialog;

import android.content.Context;

import androidx.compose.material.ButtonKt$$ExternalSyntheticLambda1;
import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Handshake$$ExternalSyntheticLambda0;

import okio.internal.ResourceFileSystem$$ExternalSyntheticLambda0;

import org.valnoria.fir.ui.compose.widgets.FacilityChipKt$$ExternalSyntheticLambda2;
import org.valnoria.fir.ux.facility.ClusterMarkerKt$$ExternalSyntheticLambda1;
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt$$ExternalSyntheticLambda0;

public final class EmergencyContactDialogKt {
    public static final void EmergencyContactDialog(Function0 onDismiss, Function1 onCallCustomerSupport,
            Function1 onCallBuildingEmergencies, ComposerImpl composer, int changed) {
        composer.startRestartGroup(606846459);
        // Collect which parameters changed since the last composition
        int dirty;
        // The bits under mask 6 describe onDismiss: when they are 0 the caller gave no answer, so
        // the composer is asked and 4 (changed) or 2 (same) is ORed in; the other two callbacks do
        // the same with 32/16 and 256/128.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onCallCustomerSupport) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onCallBuildingEmergencies) ? 256 : 128;
        }
        // Example: if all three callbacks are unchanged, dirty holds 2|16|128 = 146 and dirty &
        // 0x93 equals 146, so the second argument is false and the body may be skipped; a changed
        // onDismiss gives 4 instead of 2, the masked value becomes 144, and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            // True only when onDismiss was found changed, so the remembered dismiss handler is
            // rebuilt only for a new onDismiss.
            boolean invalid = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer$Companion.Empty) {
                remembered = new Handshake$$ExternalSyntheticLambda0(14, onDismiss);
                composer.updateRememberedValue(remembered);
            }
            Function0 onDismissRequest = (Function0) remembered;
            // The Context read above is captured together with both call callbacks in the lambda
            // for key 1052226696, while onDismiss alone goes to the lambda for key -1117644603.
            BadgeKt.AlertDialog_Oix01E0(onDismissRequest,
                    ComposableSingletons$EmergencyContactDialogKt.getLambda$1730741827$app_release(), null,
                    Expect_jvmKt.rememberComposableLambda(-1117644603,
                    new FacilityChipKt$$ExternalSyntheticLambda2(5, onDismiss), composer),
                    ComposableSingletons$EmergencyContactDialogKt.getLambda$328936263$app_release(),
                    Expect_jvmKt.rememberComposableLambda(1052226696,
                    new ButtonKt$$ExternalSyntheticLambda1(onCallCustomerSupport, context, onCallBuildingEmergencies, 13),
                    composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The block receives the caller's original changed value rather than dirty.
            scope.block = new ClusterMarkerKt$$ExternalSyntheticLambda1(onDismiss, onCallCustomerSupport,
                    onCallBuildingEmergencies, changed);
        }
    }

    public static final void EmergencyContactDialog(EmergencyContactDialogUiState state, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-1778335057);
        int dirty;
        if ((changed & 6) == 0) {
            // Unlike the callback overload, state is compared with changed() rather than
            // changedInstance().
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            boolean invalid = (dirty & 0xe) == 4;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer$Companion.Empty) {
                remembered = new ResourceFileSystem$$ExternalSyntheticLambda0(18, state);
                composer.updateRememberedValue(remembered);
            }
            // Passing 0 as changed leaves every mask test at zero, so the callback overload asks
            // the composer about each argument itself.
            EmergencyContactDialog((Function0) remembered, state.getOnCallCustomerSupport(),
                    state.getOnCallBuildingEmergencies(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InputDialogKt$$ExternalSyntheticLambda0(state, changed, 3);
        }
    }
}
