// Stand-in for maps-compose, which can't be had here; a map renderer is not rebuilt.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

/** Holds the camera position; with no map drawn the camera never moves and has no projection. */
class CameraPositionState(position: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 0f)) {
    var position by mutableStateOf(position)
    val isMoving: Boolean get() = false
    val projection: Projection? get() = null

    /** A CameraUpdate is opaque without a map, so nothing is applied to the position. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun animate(update: CameraUpdate) = Unit
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }
