/*
 * Holds one ComposableLambdaImpl that wraps the shared notifications function object. It uses a
 * fixed integer key with its tracking flag false and is created once when the class loads.
 */
package org.valnoria.fir.ux.settings.notifications;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$NoificationsScreenKt {
   public static final ComposableSingletons$NoificationsScreenKt INSTANCE = new ComposableSingletons$NoificationsScreenKt();
   private static Function2 lambda_1 = new ComposableLambdaImpl(853715890, false, ComposableSingletons$NoificationsScreenKt$1.INSTANCE);
}
