/*
 * Draws the filled empty-state icon as a composable body, and skips the work when the composer
 * reports nothing to redraw.
 */
package org.valnoria.fir.ui.compose.icons.filled;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class FirEmptyStateIconLambda implements Function2<ComposerImpl, Integer, Unit> {
    public static final FirEmptyStateIconLambda INSTANCE = new FirEmptyStateIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(ComposerImpl composer, Integer num) {
        // Unboxes the change flags and forwards them to the int overload; the boxed form exists to
        // satisfy Function2.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ComposerImpl composer, int changed) {
        // The icon is drawn unless both conditions hold: changed masked with 11 equals 2, and the
        // composer is skipping. For changed 2 the mask gives 2, so a skipping composer jumps to
        // the group end; for changed 0 the mask gives 0, so the icon is drawn.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            IconKt.Icon_ww6aTOc(FirEmptyStateKt.getFirEmptyState(), null, null, 0L, composer, 48, 12);
            return;
        }
        composer.skipToGroupEnd();
    }
}
