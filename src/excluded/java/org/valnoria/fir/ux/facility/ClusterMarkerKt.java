/*
 * Draws one cluster pin on a Google Maps Compose map as a Marker whose icon is the pin's bitmap
 * for the given index. The composable builds a dirty mask from its arguments and skips its body
 * when shouldExecute says nothing needs redrawing. Otherwise it remembers a MarkerState and a
 * click handler wrapping function1 in two consecutive slots. On exit it registers a restart block
 * that calls it again with the same arguments.
 */
package org.valnoria.fir.ux.facility;

import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.room.RoomRawQuery$$ExternalSyntheticLambda0;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.compose.MarkerState;

import kotlin.jvm.functions.Function1;
import kotlin.text.RegexKt;
import kotlin.uuid.Uuid$Companion;

import org.valnoria.fir.ui.widget.ClusterPin;

public final class ClusterMarkerKt {
    public static final void ClusterMarker(ClusterPin clusterPin, int index, LatLng latLng, Function1 function1, ComposerImpl composer, int changed) {
        // Throws NullPointerException for a null pin before any group is started.
        clusterPin.getClass();
        composer.startRestartGroup(-1216490539);
        // Each argument gets a 3-bit slot. 4, 32, 256 and 131072 mark a changed argument, and 2,
        // 16, 128 and 65536 an unchanged one. Slots 3 and 4 are filled by 0x6c00 without any
        // comparison.
        int dirty = changed | (composer.changedInstance(clusterPin) ? 4 : 2) | (composer.changed(index) ? 32 : 16)
                | (composer.changedInstance(latLng) ? 256 : 128) | 0x6c00 | (composer.changedInstance(function1) ? 131072 : 65536);
        // 0x12493 keeps bit 0 plus the low bit of every slot. With all arguments unchanged and bit
        // 0 clear, dirty gives 2+16+128+1024+8192+65536 = 74898, so the second argument is false.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object rememberedState = composer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            if (rememberedState == empty) {
                // Created only on first composition. A later latLng at the same call site is not
                // written into this state here.
                rememberedState = new MarkerState(latLng);
                composer.updateRememberedValue(rememberedState);
            }
            MarkerState state = (MarkerState) rememberedState;
            BitmapDescriptor icon = Uuid$Companion.fromBitmap(clusterPin.getBitmap(index));
            // The click handler is recreated only when the callback changes
            boolean invalid = (dirty & 0x70000) == 131072;
            // This is the second remember slot. The two reads must stay in this order because the
            // composer hands slots out in sequence.
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == empty) {
                onClick = new RoomRawQuery$$ExternalSyntheticLambda0(6, function1);
                composer.updateRememberedValue(onClick);
            }
            RegexKt.Marker_qld6geY(state, null, 0.0F, 0L, icon, 0L, null, null, false, (Function1) onClick, null, null,
                    null, composer, 805306368, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block gets the index but not changed, so a re-run starts from flags
            // built from 1.
            endRestartGroup.block = new ClusterMarkerKt$$ExternalSyntheticLambda1(clusterPin, index, latLng, function1, changed);
        }
    }
}
