/*
 * Defines one composable lambda and keeps it in a private static field. It is built once when the
 * class is initialized by wrapping a FilterDrawerKt$$ExternalSyntheticLambda9, made with 20, in a
 * ComposableLambdaImpl.
 */
package org.valnoria.fir.ux.issues.imageviewer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ux.issues.list.FilterDrawerKt$$ExternalSyntheticLambda9;

public final class ComposableSingletons$ImageViewerScreenKt {
    public static final ComposableSingletons$ImageViewerScreenKt INSTANCE = new ComposableSingletons$ImageViewerScreenKt();
    private static Function2 imageViewerLambda1 = new ComposableLambdaImpl(-1778310514, new FilterDrawerKt$$ExternalSyntheticLambda9(20), false);

}
