/*
 * Acts as the composable body for a navigation destination: given the animated scope, the back
 * stack entry, the composer and the change flags, it draws DefaultScreen and ignores the scope and
 * the entry. One shared INSTANCE is reused on every call.
 */
package org.valnoria.fir.ux;

import androidx.compose.animation.AnimatedContentScopeImpl;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.valnoria.fir.ux.startup.DefaultScreenKt;

final class ComposableSingletons$NavGraphKt$1 implements Function4<AnimatedContentScopeImpl, NavBackStackEntry, ComposerImpl, Integer, Unit> {
  public static final ComposableSingletons$NavGraphKt$1 INSTANCE;

  static {
    INSTANCE = new ComposableSingletons$NavGraphKt$1();
  }

  public ComposableSingletons$NavGraphKt$1() {
    super();
  }

  public final void invoke(AnimatedContentScopeImpl $this$composable, NavBackStackEntry it,
      ComposerImpl $composer, int $changed) {
    DefaultScreenKt.DefaultScreen(0, $composer);
  }

  @Override
  public Unit invoke(AnimatedContentScopeImpl p1, NavBackStackEntry p2, ComposerImpl p3,
      Integer p4) {
    // The boxed Integer is unboxed here, and the method then returns Unit to satisfy the Function4
    // contract.
    invoke(p1, p2, p3, p4.intValue());
    return Unit.INSTANCE;
  }
}
