/*
 * Holds one static composable lambda shared by every use, whose body draws nothing and only skips
 * its group when allowed.
 */
package org.valnoria.mobile.ui.compose.material3.menu;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ComposableSingletons$OverflowMenuKt {
    // Emits no content; only honours group skipping.
    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object composerArg, Object changedArg) {
            ComposerImpl composer = (ComposerImpl) composerArg;
            int changed = ((Number) changedArg).intValue();
            // Skips only when the low bits of changed equal 2 and the composer is skipping;
            // otherwise it returns without emitting anything.
            if ((changed & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }, false, -1944323863);
}
