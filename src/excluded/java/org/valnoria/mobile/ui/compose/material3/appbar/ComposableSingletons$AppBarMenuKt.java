/*
 * Holds one static composable lambda that draws a Material 3 Icon with the image from
 * _Bitmaps.getMoreVert() and a content description read from a string resource. The body follows
 * Compose's skipping rule: it draws unless the changed flags report no input changes and the
 * composer permits skipping.
 */
package org.valnoria.mobile.ui.compose.material3.appbar;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import coil.util._Bitmaps;
import coil.util._Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ComposableSingletons$AppBarMenuKt {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object composerArg, Object changedArg) {
            ComposerImpl composer = (ComposerImpl) composerArg;
            int changed = ((Number) changedArg).intValue();
            // A value of 2 in the two low bits of changed means the caller reports no changes;
            // both conditions must hold for the body to be skipped.
            if ((changed & 3) != 2 || !composer.getSkipping()) {
                IconKt.Icon_ww6aTOc(_Bitmaps.getMoreVert(), _Collections.stringResource(2131821223, composer), null, 0L, composer, 0, 12);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    }, false, 1854347492);
}
