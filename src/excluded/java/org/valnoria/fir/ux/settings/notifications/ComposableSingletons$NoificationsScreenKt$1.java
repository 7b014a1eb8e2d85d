/*
 * A shared, stateless two-argument function renders NotificationsContent with a fixed sample
 * NotificationsUiState. It skips its group when Compose reports that nothing changed. The single
 * INSTANCE is reused, and the state object is rebuilt on every call that does not skip.
 */
package org.valnoria.fir.ux.settings.notifications;

import androidx.compose.runtime.ComposerImpl;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import io.ktor.http.URLUtilsKt$$ExternalSyntheticLambda0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

final class ComposableSingletons$NoificationsScreenKt$1 implements Function2 {
   public static final ComposableSingletons$NoificationsScreenKt$1 INSTANCE = new ComposableSingletons$NoificationsScreenKt$1();

   public ComposableSingletons$NoificationsScreenKt$1() {
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerImpl composer = (ComposerImpl) composerArg;
      int changed = ((Number) changedArg).intValue();
      // The body is skipped only when the low two bits of changed equal 2 and the composer allows
      // skipping. For example, changed 6 gives 6&3=2, so it skips if getSkipping is true, while
      // changed 0 or 1 always renders.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         // Nine MutableStateFlow values come first, with the ninth null, followed by six and then
         // three callback objects. This order must match the NotificationsUiState constructor.
         NotificationsUiState state = new NotificationsUiState(
               FlowKt.MutableStateFlow(Boolean.TRUE),
               FlowKt.MutableStateFlow(Boolean.FALSE),
               FlowKt.MutableStateFlow(Boolean.TRUE),
               FlowKt.MutableStateFlow(Boolean.TRUE),
               FlowKt.MutableStateFlow(Boolean.TRUE),
               FlowKt.MutableStateFlow(Boolean.TRUE),
               FlowKt.MutableStateFlow(Boolean.TRUE),
               FlowKt.MutableStateFlow(Boolean.FALSE),
               FlowKt.MutableStateFlow(null),
               new URLUtilsKt$$ExternalSyntheticLambda0(3),
               new URLUtilsKt$$ExternalSyntheticLambda0(3),
               new URLUtilsKt$$ExternalSyntheticLambda0(3),
               new URLUtilsKt$$ExternalSyntheticLambda0(3),
               new URLUtilsKt$$ExternalSyntheticLambda0(3),
               new URLUtilsKt$$ExternalSyntheticLambda0(3),
               new ImageLoader$Builder$$ExternalSyntheticLambda2(7),
               new ImageLoader$Builder$$ExternalSyntheticLambda2(7),
               new ImageLoader$Builder$$ExternalSyntheticLambda2(7));
         NoificationsScreenKt.NotificationsContent(state, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
