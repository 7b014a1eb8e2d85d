/*
 * Defines composable icon lambdas: lambda1 draws an icon with a string-resource description,
 * lambda2 and lambda3 draw icons without one, and lambda4 puts lambda2 and lambda3 into two
 * IconButtons in a row scope.
 */
package org.valnoria.mobile.about.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import coil.decode.DecodeUtils
import coil.util._Lifecycles
import org.slf4j.helpers.Util

internal val lambda1: @Composable () -> Unit = {
    Icon(Util.getArrowBack(), stringResource(2131821206), Modifier)
}

/**
 * A null description leaves this icon with no text for accessibility services.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(_Lifecycles.getInfo(), null)
}

internal val lambda3: @Composable () -> Unit = {
    Icon(DecodeUtils.getSettings(), null)
}

private val lambda4: @Composable RowScope.() -> Unit = {
    val onClick1 = remember { {} }
    IconButton(onClick = onClick1, content = lambda2)
    val onClick2 = remember { {} }
    IconButton(onClick = onClick2, content = lambda3)
}
