package org.valnoria.fir.ux.startup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.valnoria.fir.R

/**
 * The content of EndOfLifeRoute: the app is no longer available, and nothing leads away from it.
 */
@Composable
fun EndOfLifeScreen() {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.end_of_life_message), textAlign = TextAlign.Center)
    }
}
