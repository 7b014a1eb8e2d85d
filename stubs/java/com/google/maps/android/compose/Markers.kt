// Stand-in for maps-compose, which can't be had here; a map renderer is not rebuilt.
package com.google.maps.android.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.LatLng

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position by mutableStateOf(position)
    var isInfoWindowShown by mutableStateOf(false)
        private set

    fun showInfoWindow() {
        isInfoWindowShown = true
    }
}

/** Shows the content and title as a clickable item; the snippet once the info window is shown. */
@Composable
fun MarkerComposable(
    state: MarkerState,
    title: String? = null,
    snippet: String? = null,
    onClick: (MarkerState) -> Boolean = { false },
    content: @Composable () -> Unit,
) {
    Column(Modifier.clickable { onClick(state) }) {
        content()
        title?.let { Text(it) }
        if (state.isInfoWindowShown) snippet?.let { Text(it) }
    }
}
