/*
 * Holds a private ColorFamily with all four slots set to Color.Unspecified, the Compose sentinel
 * meaning no color.
 */
package org.valnoria.fir.ui.compose.theme;

import androidx.compose.ui.graphics.Color;

public final class ColorFamilyKt {
    private static final ColorFamily unspecified_scheme = new ColorFamily(Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified);
}
