/*
 * Renders the notification settings screen in Compose. NotificationsScreen reads the view model's
 * ui state, passes it to NotificationsContent, and connects the view model to the navigator and to
 * the dialog flow. NotificationsContent collects the settings and unsaved-change flows and builds
 * a scaffold whose top bar offers a save item only while changes exist. Both functions follow the
 * restart-group pattern: they compare inputs, skip when nothing changed, and register a lambda
 * that reruns them with the same arguments.
 */
package org.valnoria.fir.ux.settings.notifications;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

import org.valnoria.fir.R;
import org.valnoria.fir.ui.compose.widgets.AppScaffoldKt;
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator;
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3Kt;
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem;
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt;
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt;

public final class NotificationsScreenKt {
    public static final void NotificationsScreen(
            final DefaultNavigator navigator,
            final NotificationsViewModel viewModel,
            Composer $composer,
            final int $changed
    ) {
        $composer = $composer.startRestartGroup(-552143104);

        // Each parameter gets a slot: navigator uses bits 1–2 (4 if its instance changed, 2 if
        // not), viewModel uses bits 4–5 (32 or 16); bit 0 from $changed forces a run.
        int $dirty = ($composer.changedInstance(navigator) ? 4 : 2) | $changed | ($composer.changedInstance(viewModel) ? 32 : 16);
        // 19 masks both slots' low bits plus the force bit, so with both instances unchanged and
        // $changed 0 the value is 2 | 16 = 18 and the body may be skipped.
        if ($composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            NotificationsUiState uiState = viewModel.getUiState();
            NotificationsContent(uiState, $composer, 0);
            // HandleNavigation3 takes viewModel first, so the slots are swapped: with $dirty 36
            // (both changed), (36 << 3) & 112 is 32 and (36 >> 3) & 14 is 4, putting each change
            // bit in the callee's matching slot.
            HandleNavigation3Kt.HandleNavigation3(viewModel, navigator, $composer, ($dirty << 3) & 112 | ($dirty >> 3) & 14);
            // The dialog flow is cast to StateFlow, so it must be a StateFlow at runtime or this
            // line throws ClassCastException.
            InputDialogKt.HandleDialogUiState((kotlinx.coroutines.flow.StateFlow) uiState.getDialogUiStateFlow(), null, $composer, 0, 2);
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda reruns the function with its original arguments; $changed | 1
            // sets the force bit so the rerun is not skipped.
            endRestartGroup.updateScope((composer, force) -> {
                NotificationsScreen(navigator, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void NotificationsContent(final NotificationsUiState uiState, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(721958960);

        // uiState's slot is bits 1–2: 4 when the instance changed, 2 when it is the same.
        int $dirty = ($composer.changedInstance(uiState) ? 4 : 2) | $changed;
        // ($dirty & 3) is 2 only when uiState is unchanged and no run is forced.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Collection follows the lifecycle, so values are gathered only while it is at least
            // started; hasChanges is read in this scope, so a new value recomposes this function
            // and can switch the menu branch.
            State<NotificationSettings> notificationSettings = FlowExtKt.collectAsStateWithLifecycle(uiState.getNotificationSettingsFlow(), (androidx.lifecycle.LifecycleOwner) null, null, null, $composer, 0, 7);
            State<Boolean> hasChanges = FlowExtKt.collectAsStateWithLifecycle(uiState.getHasChangesFlow(), (androidx.lifecycle.LifecycleOwner) null, null, null, $composer, 0, 7);
            String title = StringResources_androidKt.stringResource(R.string.pref_notifications, $composer, 0);
            Function0 onBackClicked = uiState.getOnBackClicked();
            ComposableLambda topAppBarMenu;
            // The save action is only offered while there are unsaved changes
            if (hasChanges.getValue()) {
                // Each branch opens a replace group with its own key, so Compose keeps the menu
                // and no-menu cases apart when hasChanges flips.
                $composer.startReplaceGroup(-1316441013);
                // The menu lambda is remembered across recompositions and shows one text item
                // labelled from R.string.save that runs uiState's save callback when clicked.
                topAppBarMenu = ComposableLambdaKt.rememberComposableLambda(2128470063, true, new Function3() {
                    public final Object invoke(Object scope, Object composer, Object changed) {
                        Composer $composer2 = (Composer) composer;
                        int $changed2 = (Integer) changed;
                        // Skips when ($changed2 & 17) is 16, meaning nothing changed and no run is
                        // forced.
                        if ($composer2.shouldExecute(($changed2 & 17) != 16, $changed2 & 1)) {
                            AppBarMenuKt.AppBarMenu(CollectionsKt.listOf(new AppBarMenuItem.Text((Function2<Composer, Integer, String>) (textComposer, textChanged) -> StringResources_androidKt.stringResource(R.string.save, textComposer, 0),
                                    uiState.getOnSaveClicked())), $composer2, 0);
                        } else {
                            $composer2.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
                }, $composer, 54);
                $composer.endReplaceGroup();
            } else {
                // An empty group keeps the group structure parallel to the menu branch.
                $composer.startReplaceGroup(-1316274451);
                $composer.endReplaceGroup();
                topAppBarMenu = null;
            }

            // Settings are read inside the body lambda, so each run of the body uses the current
            // collected value.
            Function3<PaddingValues, Composer, Integer, Unit> body = (paddingValues, bodyComposer, bodyChanged) -> {
                NotificationGroupContentKt.NotificationsBody(paddingValues, uiState, notificationSettings.getValue(), bodyComposer, 0);
                return Unit.INSTANCE;
            };
            // The scaffold receives the title, the back callback, the menu (null when there are no
            // changes) and the remembered body.
            AppScaffoldKt.AppScaffold(
                    title,
                    null,
                    true,
                    null,
                    onBackClicked,
                    (Function3) topAppBarMenu,
                    null,
                    null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(622199003, true, body, $composer, 54),
                    $composer,
                    0,
                    206
            );
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> {
                // Reruns with the same uiState and the force bit set.
                NotificationsScreenKt.NotificationsContent(uiState, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
