/*
 * Holds one call's resolved arguments so a recomposition restart can replay AppScaffold_MFdkV2A.
 * AppScaffold_MFdkV2A stores a fresh instance as its restart block after each run, and invoke
 * calls it again with the composer it is given.
 */
package org.valnoria.fir.ui.compose.widgets;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppScaffoldUpdate implements Function2 {
    public final Modifier modifier;
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function2 snackbarHost;
    public final Function2 floatingActionButton;
    public final int fabPosition;
    public final Function3 content;
    /**
     * changed and defaultBits are the caller's original flag word and default mask, and both are
     * replayed unchanged apart from the force bit.
     */
    public final int changed;
    public final int defaultBits;

    public AppScaffoldUpdate(Modifier modifier, Function2 function2, Function2 function22, Function2 function23, Function2 function24, int i, Function3 function3, int i2, int i3) {
        this.modifier = modifier;
        this.topBar = function2;
        this.bottomBar = function22;
        this.snackbarHost = function23;
        this.floatingActionButton = function24;
        this.fabPosition = i;
        this.content = function3;
        this.changed = i2;
        this.defaultBits = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 sets the force bit, so the replay takes the path that keeps these stored values
        // instead of recomputing defaults unless the composer reports defaults invalid. The
        // incoming int is ignored.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        AppScaffoldKt.AppScaffold_MFdkV2A(this.modifier, this.topBar, this.bottomBar, this.snackbarHost, this.floatingActionButton, this.fabPosition, this.content, composerImpl, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
