/*
 * Holds one call's resolved arguments so a recomposition restart can replay AppScaffold_Za9_uoo.
 * AppScaffold_Za9_uoo builds a new instance after each run, including the snackbar host, FAB and
 * position it resolved. invoke passes them all back with the composer it receives.
 */
package org.valnoria.fir.ui.compose.widgets;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppScaffoldWithTitleUpdate implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final boolean showBack;
    public final ImageVector navigationIcon;
    public final Function0 onBack;
    public final Function3 actions;
    public final Function2 bottomBar;
    public final Function2 snackbarHost;
    public final Function2 floatingActionButton;
    public final int fabPosition;
    public final Function3 content;
    /**
     * The caller's original flag word and default mask, stored so the replay sees the same
     * parameter state as the first call.
     */
    public final int changed;
    public final int defaultBits;

    public AppScaffoldWithTitleUpdate(String str, Modifier modifier, boolean z, ImageVector imageVector, Function0 function0, Function3 function3, Function2 function2, Function2 function22, Function2 function23, int i, Function3 function32, int i2, int i3) {
        this.title = str;
        this.modifier = modifier;
        this.showBack = z;
        this.navigationIcon = imageVector;
        this.onBack = function0;
        this.actions = function3;
        this.bottomBar = function2;
        this.snackbarHost = function22;
        this.floatingActionButton = function23;
        this.fabPosition = i;
        this.content = function32;
        this.changed = i2;
        this.defaultBits = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // The force bit makes the replay keep the stored title, icon, callbacks and slots rather
        // than resolving defaults again; updateChangedFlags adjusts the remaining bits for the
        // restart.
        int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
        AppScaffoldKt.AppScaffold_Za9_uoo(this.title, this.modifier, this.showBack, this.navigationIcon, this.onBack, this.actions, this.bottomBar, this.snackbarHost, this.floatingActionButton, this.fabPosition, this.content, composerImpl, updateChangedFlags, this.defaultBits);
        return Unit.INSTANCE;
    }
}
