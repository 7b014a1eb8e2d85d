/*
 * Holds one shared lambda with the same (PaddingValues) content-slot shape that AppScaffoldUpdate
 * and ScaffoldAndNavigationUpdate store. It either skips its group or draws the fixed text
 * "Content goes here" through Text, with every other Text option given explicitly.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsAppScaffoldLambda7 {
    @kotlin.jvm.JvmField
    val lambda7: (PaddingValues, Composer?, Int) -> Unit = { paddingValues: PaddingValues, composer: Composer?, i: Int ->
        if ((i and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(
                text = "Content goes here",
                modifier = Modifier,
                color = Color.Unspecified,
                fontSize = 0.sp,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0.sp,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0.sp,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                6,
                0,
                131070
            )
        }
    }
}
