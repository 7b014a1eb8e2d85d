package org.valnoria.fir.ux.facility

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import org.valnoria.fir.ui.widget.Pin

/**
 * Draws one facility marker, passing title and snippet to the map marker and sending clicks to
 * onInfoWindowClicked.
 */
@Composable
fun FacilityMarker(
    pin: Pin,
    latLng: LatLng,
    title: String?,
    snippet: String?,
    onInfoWindowClicked: (MarkerState) -> Boolean,
) {
    // The state is created again when latLng changes, so the marker follows the new position.
    val state = remember(latLng) { MarkerState(latLng) }
    MarkerComposable(state = state, title = title, snippet = snippet, onClick = onInfoWindowClicked) {
        Image(pin.getBitmap().asImageBitmap(), contentDescription = null)
    }
}
