/*
 * Builds the app's light and dark Material3 colour schemes from packed colour longs read through
 * ColorKt, and AppTheme picks one of them for the content. Both schemes are top-level vals, so
 * each ColorKt getter is called once, when this file's class is first loaded, and not on every
 * recomposition. The helper c turns a packed long into a Color by handing its bit pattern over as
 * the ULong that Color wraps. toULong keeps the bits unchanged, so a value whose top bit is set,
 * and which is therefore negative as a Long, still produces the intended colour with no conversion
 * or rounding.
 */
package org.valnoria.fir.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// ColorKt holds packed Color values as longs.
private fun c(packed: Long) = Color(packed.toULong())

/**
 * Sets 35 roles: the primary, secondary, tertiary and error groups, background, the surface and
 * surface-container variants, outline, scrim and the inverse roles. Any role not passed keeps
 * lightColorScheme's default; surfaceTint, for example, follows the primary given here.
 */
private val lightScheme = lightColorScheme(
    primary = c(ColorKt.getPrimaryLight()),
    onPrimary = c(ColorKt.getOnPrimaryLight()),
    primaryContainer = c(ColorKt.getPrimaryContainerLight()),
    onPrimaryContainer = c(ColorKt.getOnPrimaryContainerLight()),
    secondary = c(ColorKt.getSecondaryLight()),
    onSecondary = c(ColorKt.getOnSecondaryLight()),
    secondaryContainer = c(ColorKt.getSecondaryContainerLight()),
    onSecondaryContainer = c(ColorKt.getOnSecondaryContainerLight()),
    tertiary = c(ColorKt.getTertiaryLight()),
    onTertiary = c(ColorKt.getOnTertiaryLight()),
    tertiaryContainer = c(ColorKt.getTertiaryContainerLight()),
    onTertiaryContainer = c(ColorKt.getOnTertiaryContainerLight()),
    error = c(ColorKt.getErrorLight()),
    onError = c(ColorKt.getOnErrorLight()),
    errorContainer = c(ColorKt.getErrorContainerLight()),
    onErrorContainer = c(ColorKt.getOnErrorContainerLight()),
    background = c(ColorKt.getBackgroundLight()),
    onBackground = c(ColorKt.getOnBackgroundLight()),
    surface = c(ColorKt.getSurfaceLight()),
    onSurface = c(ColorKt.getOnSurfaceLight()),
    surfaceVariant = c(ColorKt.getSurfaceVariantLight()),
    onSurfaceVariant = c(ColorKt.getOnSurfaceVariantLight()),
    outline = c(ColorKt.getOutlineLight()),
    outlineVariant = c(ColorKt.getOutlineVariantLight()),
    scrim = c(ColorKt.getScrimLight()),
    inverseSurface = c(ColorKt.getInverseSurfaceLight()),
    inverseOnSurface = c(ColorKt.getInverseOnSurfaceLight()),
    inversePrimary = c(ColorKt.getInversePrimaryLight()),
    surfaceDim = c(ColorKt.getSurfaceDimLight()),
    surfaceBright = c(ColorKt.getSurfaceBrightLight()),
    surfaceContainerLowest = c(ColorKt.getSurfaceContainerLowestLight()),
    surfaceContainerLow = c(ColorKt.getSurfaceContainerLowLight()),
    surfaceContainer = c(ColorKt.getSurfaceContainerLight()),
    surfaceContainerHigh = c(ColorKt.getSurfaceContainerHighLight()),
    surfaceContainerHighest = c(ColorKt.getSurfaceContainerHighestLight()),
)

/**
 * Mirrors the light scheme role for role but reads the Dark getters. A role added to only one of
 * the two schemes would be customised in one mode and fall back to the library default in the
 * other.
 */
private val darkScheme = darkColorScheme(
    primary = c(ColorKt.getPrimaryDark()),
    onPrimary = c(ColorKt.getOnPrimaryDark()),
    primaryContainer = c(ColorKt.getPrimaryContainerDark()),
    onPrimaryContainer = c(ColorKt.getOnPrimaryContainerDark()),
    secondary = c(ColorKt.getSecondaryDark()),
    onSecondary = c(ColorKt.getOnSecondaryDark()),
    secondaryContainer = c(ColorKt.getSecondaryContainerDark()),
    onSecondaryContainer = c(ColorKt.getOnSecondaryContainerDark()),
    tertiary = c(ColorKt.getTertiaryDark()),
    onTertiary = c(ColorKt.getOnTertiaryDark()),
    tertiaryContainer = c(ColorKt.getTertiaryContainerDark()),
    onTertiaryContainer = c(ColorKt.getOnTertiaryContainerDark()),
    error = c(ColorKt.getErrorDark()),
    onError = c(ColorKt.getOnErrorDark()),
    errorContainer = c(ColorKt.getErrorContainerDark()),
    onErrorContainer = c(ColorKt.getOnErrorContainerDark()),
    background = c(ColorKt.getBackgroundDark()),
    onBackground = c(ColorKt.getOnBackgroundDark()),
    surface = c(ColorKt.getSurfaceDark()),
    onSurface = c(ColorKt.getOnSurfaceDark()),
    surfaceVariant = c(ColorKt.getSurfaceVariantDark()),
    onSurfaceVariant = c(ColorKt.getOnSurfaceVariantDark()),
    outline = c(ColorKt.getOutlineDark()),
    outlineVariant = c(ColorKt.getOutlineVariantDark()),
    scrim = c(ColorKt.getScrimDark()),
    inverseSurface = c(ColorKt.getInverseSurfaceDark()),
    inverseOnSurface = c(ColorKt.getInverseOnSurfaceDark()),
    inversePrimary = c(ColorKt.getInversePrimaryDark()),
    surfaceDim = c(ColorKt.getSurfaceDimDark()),
    surfaceBright = c(ColorKt.getSurfaceBrightDark()),
    surfaceContainerLowest = c(ColorKt.getSurfaceContainerLowestDark()),
    surfaceContainerLow = c(ColorKt.getSurfaceContainerLowDark()),
    surfaceContainer = c(ColorKt.getSurfaceContainerDark()),
    surfaceContainerHigh = c(ColorKt.getSurfaceContainerHighDark()),
    surfaceContainerHighest = c(ColorKt.getSurfaceContainerHighestDark()),
)

/**
 * The app's Material3 theme: the light or dark colour set from ColorKt and the app typography.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // darkTheme defaults to the system setting, but a caller can force either scheme. The choice
    // is made on each recomposition, so when the system setting changes the scheme switches
    // without restarting the screen.
    MaterialTheme(
        colorScheme = if (darkTheme) darkScheme else lightScheme,
        typography = TypographyKt.getAppTypography(),
        content = content,
    )
}
