/*
 * Stores a composable as a lambda value so it can be passed around; the caller's modifier sizes
 * and places the outer box.
 */
package org.valnoria.fir.ux.pin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Lock icon centered inside a box that takes the given modifier
internal val PinScreenLambda: @Composable (Modifier) -> Unit = { modifier ->
    Box(modifier) {
        // The icon keeps a fixed 80 dp size and a null content description, whatever modifier the
        // caller passes.
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .align(Alignment.Center),
        )
    }
}
