/*
 * Composable that draws nothing: it opens and closes a restart group and registers a lambda so the
 * runtime can recompose it.
 */
package org.valnoria.fir.ux.startup;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;

import org.valnoria.fir.ux.main.MainScreenKt$$ExternalSyntheticLambda0;

public final class DefaultScreenKt {
    public static final void DefaultScreen(int changed, ComposerImpl composerImpl) {
        composerImpl.startRestartGroup(441394950);
        // With no changed flags and skipping allowed, the group's previous content is reused.
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new MainScreenKt$$ExternalSyntheticLambda0(changed, 8);
        }
    }
}
