/*
 * Bundles three ColorFamily values; @Immutable lets Compose treat instances as stable.
 */
package org.valnoria.fir.ui.compose.theme

import androidx.compose.runtime.Immutable

@Immutable
data class ExtendedColorScheme(
    val inputChipBackground: ColorFamily,
    val openStatusColor: ColorFamily,
    val proposedStatusColor: ColorFamily,
)
