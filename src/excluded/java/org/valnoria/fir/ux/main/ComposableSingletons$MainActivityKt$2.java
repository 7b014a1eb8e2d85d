/*
 * Composable body that wraps the lambda_1 content, which draws MainScreen, in AppTheme with false
 * as its first argument; it is held once as INSTANCE and wrapped by
 * ComposableSingletons$MainActivityKt.
 */
package org.valnoria.fir.ux.main;

import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ui.compose.theme.ThemeKt;

final class ComposableSingletons$MainActivityKt$2 implements Function2 {
    public static final ComposableSingletons$MainActivityKt$2 INSTANCE = new ComposableSingletons$MainActivityKt$2();

    public ComposableSingletons$MainActivityKt$2() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposerImpl $composer = (ComposerImpl) p1;
        int $changed = ((Number) p2).intValue();
        // The same skip check as lambda_1: unchanged input on a skipping composer jumps to the
        // group end without calling AppTheme.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Passes the static lambda_1 from its getter rather than a new lambda, so every call
            // hands AppTheme the same content instance.
            ThemeKt.AppTheme(false, ComposableSingletons$MainActivityKt.getLambda_1$app_release(), $composer, 384);
        }
        return Unit.INSTANCE;
    }
}
