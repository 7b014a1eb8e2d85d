/*
 * Holds the one composable lambda used by the navigation graph, which wraps
 * ComposableSingletons$NavGraphKt$1.INSTANCE in a ComposableLambdaImpl once, when the class loads.
 */
package org.valnoria.fir.ux;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function4;

public final class ComposableSingletons$NavGraphKt {
  private static Function4 lambda_1;

  public static final ComposableSingletons$NavGraphKt INSTANCE;

  public static Function4 getLambda_1$app_release() {
    return lambda_1;
  }

  static {
    INSTANCE = new ComposableSingletons$NavGraphKt();
    ComposableSingletons$NavGraphKt$1 it = ComposableSingletons$NavGraphKt$1.INSTANCE;
    // This runs during class initialization, so getLambda_1$app_release returns this wrapper on
    // every call after loading.
    lambda_1 = new ComposableLambdaImpl(it, false, 1211044293);
  }
}
