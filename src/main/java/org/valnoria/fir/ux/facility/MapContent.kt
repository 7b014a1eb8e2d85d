/*
 * Shows a map whose camera follows the search location from the UI state and which reports the
 * visible bounds and zoom back through state.onBoundsChanged each time a camera movement ends.
 * Camera effects are held back until onMapLoaded has fired. Cluster and facility markers are drawn
 * from the given lists. Tapping a cluster's info window zooms in, and tapping a facility's info
 * window passes the converted facility to state.onElementSelected.
 */
package org.valnoria.fir.ux.facility

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.rememberCameraPositionState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import org.valnoria.fir.datasource.repository.facility.toFacility
import org.valnoria.fir.datasource.webservice.dto.DtoCluster
import org.valnoria.fir.datasource.webservice.dto.DtoFacility
import org.valnoria.fir.ui.widget.ClusterPin
import org.valnoria.fir.ui.widget.Pin
import org.valnoria.fir.ux.facility.facilitysearch.toLatLng

@Composable
internal fun MapContent(
    state: FacilityMapUiState,
    showMyLocation: Boolean,
    mapType: MapType,
    clusters: List<DtoCluster>,
    facilities: List<DtoFacility>,
    modifier: Modifier = Modifier,
) {
    // Becomes true once the map has loaded; camera effects only run after that
    val locationGranted = remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    val latLng by state.searchLocationFlow.collectAsStateWithLifecycle()
    // Remembered so the same pin objects are reused across recompositions instead of being rebuilt
    // from the context each time.
    val clusterPin = remember { ClusterPin(context) }
    val pin = remember { Pin(context) }

    // A plain holder rather than Compose state, so updating it never triggers a recomposition; it
    // keeps the previous isMoving value between effect runs.
    val wasMoving = remember { AtomicBoolean(false) }

    val cameraPositionState = rememberCameraPositionState {
        // The initializer runs only when the state is first created, so a null location falls back
        // to 0,0 at zoom 13 and later values arrive through the effect below.
        position = CameraPosition.fromLatLngZoom(latLng ?: LatLng(0.0, 0.0), 13f)
    }

    if (locationGranted.value) {
        // Restarts whenever the collected location changes; a null location moves nothing.
        LaunchedEffect(latLng) {
            latLng?.let { latLng ->
                val cameraUpdate = CameraUpdateFactory.newLatLng(latLng)
                cameraPositionState.animate(cameraUpdate)
            }
        }

        LaunchedEffect(cameraPositionState.isMoving) {
            // getAndSet returns the previous value, so bounds are reported only on a
            // moving-to-stopped change: false to true stores true and returns false, then true to
            // false returns true and fires.
            if (wasMoving.getAndSet(cameraPositionState.isMoving)) {
                // The projection can be null, in which case null bounds are passed on.
                val bounds = cameraPositionState.projection?.visibleRegion?.latLngBounds
                val zoom = cameraPositionState.position.zoom
                state.onBoundsChanged(bounds, zoom)
            }
        }
    }

    GoogleMap(
        modifier = modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(
            isMyLocationEnabled = showMyLocation,
            mapType = mapType,
        ),
        uiSettings = MapUiSettings(
            mapToolbarEnabled = false,
            zoomControlsEnabled = false,
        ),
        onMapLoaded = { locationGranted.value = true },
    ) {
        // Clusters whose coordinates cannot be converted are skipped.
        clusters.forEach { cluster ->
            val latLng = cluster.coordinates.toLatLng() ?: return@forEach
            ClusterMarker(
                clusterPin = clusterPin,
                count = cluster.count,
                latLng = latLng,
                onInfoWindowClicked = { marker ->
                    coroutineScope.launch {
                        // Centres on the tapped cluster and zooms in two levels, for example from
                        // 13 to 15; the handler returns true so no default behaviour follows.
                        cameraPositionState.animate(
                            CameraUpdateFactory.newLatLngZoom(
                                marker.position,
                                cameraPositionState.position.zoom + 2f
                            )
                        )
                    }
                    true
                }
            )
        }

        // Facilities with null or unconvertible coordinates get no marker.
        facilities.forEach { facility ->
            val latLng = facility.coordinates?.toLatLng() ?: return@forEach
            FacilityMarker(
                pin = pin,
                latLng = latLng,
                title = facility.name,
                snippet = facility.facilityLocalInfo,
                onInfoWindowClicked = { marker ->
                    marker.showInfoWindow()
                    facility.toFacility()?.let { facility ->
                        state.onElementSelected(facility)
                    }

                    // Return false to indicate we have NOT consumed the event and the camera should pan to the marker as a default behavior.
                    // Else return true if our method handles the event and no further work should take place.
                    false
                }
            )
        }
    }
}
