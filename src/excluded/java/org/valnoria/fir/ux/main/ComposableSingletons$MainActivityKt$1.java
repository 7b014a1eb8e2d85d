/*
 * Composable body that draws MainScreen, exposed as one shared Function2 instance that takes a
 * composer and a change mask.
 */
package org.valnoria.fir.ux.main;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$MainActivityKt$1 implements Function2 {
    public static final ComposableSingletons$MainActivityKt$1 INSTANCE = new ComposableSingletons$MainActivityKt$1();

    public ComposableSingletons$MainActivityKt$1() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl $composer = (ComposerImpl) p1;
        int $changed = ((Number) p2).intValue();
        // When the low two bits of the change mask equal 2 and the composer reports skipping,
        // nothing has changed, so the group is skipped instead of recomposing MainScreen.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            MainScreenKt.MainScreen($composer, 0);
        }
        return Unit.INSTANCE;
    }
}
