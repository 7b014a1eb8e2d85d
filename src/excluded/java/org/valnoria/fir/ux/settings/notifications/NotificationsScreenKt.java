package org.valnoria.fir.ux.settings.notifications;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.tracing.Trace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;
import kotlin.uuid.Uuid$Companion;
import kotlin.uuid.UuidKt;

import org.valnoria.fir.R;
import org.valnoria.fir.ui.compose.widgets.AppScaffoldKt;
import org.valnoria.fir.ux.access.AccessDeniedScreenKt$$ExternalSyntheticLambda1;
import org.valnoria.fir.ux.welcome.WelcomeViewModel$$ExternalSyntheticLambda0;
import org.valnoria.ldsaccount.ux.pin.PinScreenKt$$ExternalSyntheticLambda5;
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator;
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem$Text;
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuKt;
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt;

public final class NotificationsScreenKt {
    /**
     * Wires the view model's state, navigation events and dialog state to the screen, with each
     * handler running in this same composition.
     */
    public static final void NotificationsScreen(
            final DefaultNavigator navigator,
            final NotificationsViewModel viewModel,
            ComposerImpl $composer,
            final int $changed
    ) {
        $composer.startRestartGroup(-552143104);

        // 4 means navigator changed and 2 means unchanged; 32 and 16 do the same for viewModel.
        // The caller's $changed bits are merged in.
        int $dirty = ($composer.changedInstance(navigator) ? 4 : 2) | $changed | ($composer.changedInstance(viewModel) ? 32 : 16);
        // The body is skipped only when both arguments are marked unchanged (the masked bits equal
        // 18) and bit 1 does not force a rerun.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            NotificationsUiState uiState = viewModel.getUiState();
            NotificationsContent(uiState, $composer, 0);
            // HandleNavigation3 takes viewModel first, so the two bit groups swap. For example,
            // navigator changed gives 4 << 3 = 32, and viewModel changed gives 32 >> 3 = 4.
            UuidKt.HandleNavigation3(viewModel, navigator, $composer, ($dirty << 3) & 112 | ($dirty >> 3) & 14);
            InputDialogKt.HandleDialogUiState(uiState.getDialogUiStateFlow(), null, $composer, 0, 2);
        } else {
            $composer.skipToGroupEnd();
        }

        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stored so the runtime can rerun this scope on its own when state it read changes.
            endRestartGroup.block = new PinScreenKt$$ExternalSyntheticLambda5($changed, 1, navigator, viewModel);
        }
    }

    /**
     * Builds the scaffold, adding a save action only while hasChanges is true.
     */
    public static final void NotificationsContent(final NotificationsUiState uiState, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(721958960);

        int $dirty = ($composer.changedInstance(uiState) ? 4 : 2) | $changed;
        // Skipped only when uiState is marked unchanged (2) and no rerun is forced.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // Reading these State values later makes this scope recompose on each new emission.
            MutableState notificationSettings = Trace.collectAsStateWithLifecycle(uiState.getNotificationSettingsFlow(), $composer, 0);
            State hasChanges = Trace.collectAsStateWithLifecycle(uiState.getHasChangesFlow(), $composer, 0);
            String title = MathKt.stringResource(R.string.pref_notifications, $composer);
            Function0 onBackClicked = uiState.getOnBackClicked();
            ComposableLambdaImpl topAppBarMenu;
            // The save action is only offered while there are unsaved changes
            if ((Boolean) hasChanges.getValue()) {
                // Each branch has its own group key, so switching branches replaces the menu slot
                // instead of reusing stale state.
                $composer.startReplaceGroup(-1316441013);
                topAppBarMenu = Expect_jvmKt.rememberComposableLambda(2128470063, new Function3() {
                    public final Object invoke(Object scope, Object composer, Object changed) {
                        ComposerImpl $composer2 = (ComposerImpl) composer;
                        int $changed2 = (Integer) changed;
                        // Skipped only when the caller marks its inputs unchanged and bit 1 does
                        // not force a rerun.
                        if ($composer2.shouldExecute($changed2 & 1, ($changed2 & 17) != 16)) {
                            AppBarMenuKt.AppBarMenu(Uuid$Companion.listOf(new AppBarMenuItem$Text(new WelcomeViewModel$$ExternalSyntheticLambda0(1),
                                    uiState.getOnSaveClicked())), $composer2, 0);
                        } else {
                            $composer2.skipToGroupEnd();
                        }
                        return Unit.INSTANCE;
                    }
                }, $composer);
                $composer.end(false);
            } else {
                // An empty group is still opened so both branches leave the same group structure
                // behind.
                $composer.startReplaceGroup(-1316274451);
                $composer.end(false);
                topAppBarMenu = null;
            }

            AppScaffoldKt.AppScaffold_Za9_uoo(
                    title,
                    null,
                    false,
                    null,
                    onBackClicked,
                    topAppBarMenu,
                    null,
                    null,
                    null,
                    0,
                    Expect_jvmKt.rememberComposableLambda(622199003,
                            new AccessDeniedScreenKt$$ExternalSyntheticLambda1(12, uiState, notificationSettings), $composer),
                    $composer,
                    0,
                    7902
            );
        } else {
            $composer.skipToGroupEnd();
        }

        RecomposeScopeImpl endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new Function2() {
                public final Object invoke(Object composer, Object force) {
                    // Passing 1 sets the force bit, so the restarted call runs its body instead of
                    // skipping.
                    NotificationsScreenKt.NotificationsContent(uiState, (ComposerImpl) composer, Updater.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            };
        }
    }
}
