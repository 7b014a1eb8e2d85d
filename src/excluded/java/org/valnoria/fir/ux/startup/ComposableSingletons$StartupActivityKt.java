/*
 * Builds two composable lambdas once at class load: appThemeContent renders the first as the
 * content of AppTheme, and the second is handed out by a getter. Every caller shares the same two
 * objects.
 */
package org.valnoria.fir.ux.startup;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

import org.valnoria.fir.ui.compose.theme.ThemeKt;
import org.valnoria.fir.ux.welcome.WelcomeViewModel$$ExternalSyntheticLambda0;

public final class ComposableSingletons$StartupActivityKt {
    public static final ComposableSingletons$StartupActivityKt INSTANCE = new ComposableSingletons$StartupActivityKt();
    private static Function2 _lambda$_1369021709;
    private static Function2 lambda$1685255932;

    static {
        WelcomeViewModel$$ExternalSyntheticLambda0 themeContent = new WelcomeViewModel$$ExternalSyntheticLambda0(12);
        _lambda$_1369021709 = new ComposableLambdaImpl(-1369021709, themeContent, false);
        WelcomeViewModel$$ExternalSyntheticLambda0 themedScreen = new WelcomeViewModel$$ExternalSyntheticLambda0(13);
        lambda$1685255932 = new ComposableLambdaImpl(1685255932, themedScreen, false);
    }

    public static void appThemeContent(int $changed, ComposerImpl $composer) {
        // When ($changed & 3) is 2 (nothing changed and no forced run), the composer may skip
        // AppTheme and jump to the group end.
        if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            ThemeKt.AppTheme(384, $composer, _lambda$_1369021709, false);
            return;
        }
        $composer.skipToGroupEnd();
    }

    /**
     * Returns the same lambda object on every call.
     */
    public static Function2 getLambda$1685255932$app_release() {
        return lambda$1685255932;
    }
}
