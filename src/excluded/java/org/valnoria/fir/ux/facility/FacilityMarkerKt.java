/*
 * Shows one facility pin as a Google Maps Compose Marker, with the pin's bitmap as its icon and
 * title and snippet as its text. The composable tracks five arguments in a dirty mask and skips
 * its body when shouldExecute allows. Otherwise it remembers a MarkerState built from the first
 * latLng and then a click handler around function1, in that order. The restart block keeps the
 * caller's original changed flags.
 */
package org.valnoria.fir.ux.facility;

import androidx.compose.material3.ListItemKt$$ExternalSyntheticLambda2;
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

import org.valnoria.fir.ui.widget.Pin;

public final class FacilityMarkerKt {
    public static final void FacilityMarker(Pin pin, LatLng latLng, String title, String snippet, Function1 function1,
            ComposerImpl composer, int changed) {
        // Throws NullPointerException for a null pin before any group is started.
        pin.getClass();
        composer.startRestartGroup(-1830947024);
        // pin, latLng and function1 are compared with changedInstance, and title and snippet with
        // changed. They fill slots 0 to 4 at 2/4, 16/32, 128/256, 1024/2048 and 8192/16384.
        int dirty = changed | (composer.changedInstance(pin) ? 4 : 2) | (composer.changedInstance(latLng) ? 32 : 16)
                | (composer.changed(title) ? 256 : 128) | (composer.changed(snippet) ? 2048 : 1024)
                | (composer.changedInstance(function1) ? 16384 : 8192);
        // When all five slots are unchanged, 2+16+128+1024+8192 = 9362 under mask 0x2493, so the
        // second argument is false; any changed slot or a set bit 0 makes it true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object rememberedState = composer.rememberedValue();
            NeverEqualPolicy empty = Composer$Companion.Empty;
            if (rememberedState == empty) {
                // Built only on first composition, so later latLng values are not written into the
                // remembered state here.
                rememberedState = new MarkerState(latLng);
                composer.updateRememberedValue(rememberedState);
            }
            MarkerState state = (MarkerState) rememberedState;
            BitmapDescriptor icon = Uuid$Companion.fromBitmap(pin.getBitmap());
            // The click handler is recreated only when the callback changes
            boolean invalid = (0xe000 & dirty) == 16384;
            // This is the second remember slot and must stay after the MarkerState read, because
            // slots are handed out in sequence.
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == empty) {
                onClick = new RoomRawQuery$$ExternalSyntheticLambda0(7, function1);
                composer.updateRememberedValue(onClick);
            }
            // dirty << 18 moves snippet's slot (bits 10 to 12) to bits 28 to 30 of the first flags
            // word. dirty >> 3 moves title's slot (bits 7 to 9) to bits 4 to 6 of the second word.
            RegexKt.Marker_qld6geY(state, null, 0.0F, 0L, icon, 0L, snippet, title, false, (Function1) onClick, null, null,
                    null, composer, dirty << 18 & 0x70000000, dirty >> 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Variant 3 of the shared lambda class stores all five arguments plus the caller's
            // changed flags.
            endRestartGroup.block = new ListItemKt$$ExternalSyntheticLambda2(pin, latLng, title, snippet, function1, changed, 3);
        }
    }
}
