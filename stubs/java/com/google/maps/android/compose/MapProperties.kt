// Stand-in for maps-compose, which can't be had here; a map renderer is not rebuilt.
package com.google.maps.android.compose

data class MapProperties(
    val isMyLocationEnabled: Boolean = false,
    val mapType: MapType = MapType.NORMAL,
)

data class MapUiSettings(
    val mapToolbarEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
)
