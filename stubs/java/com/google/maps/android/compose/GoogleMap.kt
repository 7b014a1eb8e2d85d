// Stand-in for maps-compose, which can't be had here; a map renderer is not rebuilt.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Lays out the map's content in a Box; no tiles are drawn, so the map never reports itself loaded
 * and onMapLoaded is not called.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapLoaded: () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    Box(modifier) { content() }
}
