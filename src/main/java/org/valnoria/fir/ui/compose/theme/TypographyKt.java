package org.valnoria.fir.ui.compose.theme;

import androidx.compose.material3.Typography;

/**
 * Set of Material typography styles to start with
 */
public final class TypographyKt {
    /**
     * Default Material 3 typography, built once and shared by all callers.
     */
    private static final Typography AppTypography = new Typography();

    public static final Typography getAppTypography() {
        return AppTypography;
    }
}
