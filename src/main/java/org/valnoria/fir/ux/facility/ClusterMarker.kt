package org.valnoria.fir.ux.facility

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import org.valnoria.fir.ui.widget.ClusterPin

/**
 * Draws one map marker for a cluster pin, using the bitmap for count as its icon, and sends
 * marker clicks to onInfoWindowClicked.
 */
@Composable
fun ClusterMarker(
    clusterPin: ClusterPin,
    count: Int,
    latLng: LatLng,
    onInfoWindowClicked: (MarkerState) -> Boolean,
) {
    // The state is created again whenever latLng changes, so a different latLng passed later
    // moves this marker.
    val state = remember(latLng) { MarkerState(latLng) }
    MarkerComposable(state = state, onClick = onInfoWindowClicked) {
        Image(clusterPin.getBitmap(count).asImageBitmap(), contentDescription = null)
    }
}
