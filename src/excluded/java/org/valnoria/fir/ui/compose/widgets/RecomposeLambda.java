/*
 * Re-invokes one of four composables from a restart scope, chosen by $r8$classId: 0 Banner, 1
 * FacilityListItem, 2 AcknowledgementWebview, and any other value HandleDialogUiState. Each call
 * passes the two stored arguments, the stored defaults and the stored changed value with bit 0
 * set, so the callee's shouldExecute sees a forced run. The composer comes from invoke's first
 * argument, and the second argument is only checked for null.
 */
package org.valnoria.fir.ui.compose.widgets;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.fir.datasource.database.facility.FacilityEntity;
import org.valnoria.fir.ux.facility.FacilityListItemKt;
import org.valnoria.mobile.about.ux.about.AboutScreenKt;
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt;

public final class RecomposeLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Holds a Modifier for ids 0 to 2 and a StateFlow for other ids.
     */
    public final Object firstArg;
    public final int changed;
    /**
     * Holds the Function3 content for id 0 and the default case, a FacilityEntity for 1 and a
     * StateFlow for 2.
     */
    public final Object secondArg;
    /**
     * Passed through unchanged; for Banner, bit 0 means no modifier was given.
     */
    public final int defaults;

    /**
     * Puts the Modifier in firstArg and the other object in secondArg, the layout cases 1 and 2
     * read. A swapped layout fails their casts with ClassCastException.
     */
    public /* synthetic */ RecomposeLambda(Object second, Modifier modifier, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.secondArg = second;
        this.firstArg = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        int classId = this.$r8$classId;
        int changedFlags = this.changed;
        Object first = this.firstArg;
        Object second = this.secondArg;
        switch (classId) {
            case 0: {
                Modifier modifier = (Modifier) first;
                Function3 content = (Function3) second;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) flags).getClass();
                BannerKt.Banner(modifier, content, composerImpl, Updater.updateChangedFlags(changedFlags | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                FacilityEntity facilityEntity = (FacilityEntity) second;
                Modifier modifier = (Modifier) first;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) flags).getClass();
                FacilityListItemKt.FacilityListItem(facilityEntity, modifier, composerImpl, Updater.updateChangedFlags(changedFlags | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                StateFlow stateFlow = (StateFlow) second;
                Modifier modifier = (Modifier) first;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) flags).getClass();
                AboutScreenKt.AcknowledgementWebview(stateFlow, modifier, composerImpl, Updater.updateChangedFlags(changedFlags | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                StateFlow stateFlow = (StateFlow) first;
                Function3 content = (Function3) second;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                ((Integer) flags).getClass();
                InputDialogKt.HandleDialogUiState(stateFlow, content, composerImpl, Updater.updateChangedFlags(changedFlags | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores arguments in order, as Banner does with modifier and content for id 0. The default
     * case reads a StateFlow from firstArg.
     */
    public /* synthetic */ RecomposeLambda(Object first, Function3 function, int changed, int defaults, int classId) {
        this.$r8$classId = classId;
        this.firstArg = first;
        this.secondArg = function;
        this.changed = changed;
        this.defaults = defaults;
    }
}
