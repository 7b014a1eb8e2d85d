/*
 * Wraps a call to AboutScreenKt.Acknowledgements as a two-argument function of a composer and an
 * integer, holding the state flow, flag, click callback and changed bits it was built with. Each
 * invoke casts the first argument to ComposerImpl and calls Acknowledgements again with the stored
 * values, whatever classId holds.
 */
package org.valnoria.mobile.about.ux.about;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

public final class AcknowledgementsKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int classId;
    public final StateFlow stateFlow;
    public final boolean flag;
    public final Function0 onClick;
    public final int changed;

    public AcknowledgementsKt$$ExternalSyntheticLambda0(StateFlow stateFlow, boolean flag, Function0 onClick, int changed, int classId) {
        this.classId = classId;
        this.stateFlow = stateFlow;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ((Integer) force).getClass();
        switch (this.classId) {
            case 0:
                // Setting the lowest bit before Updater.updateChangedFlags runs means a stored
                // changed of 6 is passed on as 7.
                int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
                AboutScreenKt.Acknowledgements(this.stateFlow, this.flag, this.onClick, composerImpl, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = Updater.updateChangedFlags(this.changed | 1);
                AboutScreenKt.Acknowledgements(this.stateFlow, this.flag, this.onClick, composerImpl, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
