/*
 * Gives composables access to the current AppColors and Typography by consuming composition locals
 * from the given composer.
 */
package org.valnoria.fir.ui.theme;

import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ComposerImpl;

public final class AppTheme {
    public static final int $stable = 0;
    public static final int LARGE_SCREEN_DP = 600;
    public static final int LOW_DPI = 320;
    public static final AppTheme INSTANCE = new AppTheme();

    private AppTheme() {
    }

    public static AppColors getColors(ComposerImpl composer) {
        // The group started here must be closed by end(false) after the consume, which keeps the
        // composer's group structure balanced.
        composer.startReplaceableGroup(-2119272157);
        AppColors appColors = (AppColors) composer.consume(AppThemeKt.LocalAppColors);
        composer.end(false);
        return appColors;
    }

    public static Typography getTypography(ComposerImpl composer) {
        // Reads the typography local directly, without wrapping it in a group.
        return (Typography) composer.consume(TypographyKt.LocalTypography);
    }
}
