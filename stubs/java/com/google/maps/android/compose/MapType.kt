// Stand-in for maps-compose, which can't be had here; a map renderer is not rebuilt.
package com.google.maps.android.compose

enum class MapType { NORMAL, SATELLITE, TERRAIN, HYBRID }
