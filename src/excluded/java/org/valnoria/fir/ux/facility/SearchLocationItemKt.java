/*
 * Renders one search result as a Material 3 ListItem whose headline is a remembered composable
 * lambda capturing the location. The modifier is optional. When bit 2 of defaults is set, Modifier
 * itself is used, and the restart block is given the same defaults so every re-run makes the same
 * choice.
 */
package org.valnoria.fir.ux.facility;

import androidx.compose.material3.ListItemKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;

import org.valnoria.fir.datasource.webservice.dto.DtoSearchLocation;
import org.valnoria.fir.ux.pin.PinScreenKt$$ExternalSyntheticLambda4;
import org.valnoria.ldsaccount.ux.pin.PinScreenKt$$ExternalSyntheticLambda0;

public final class SearchLocationItemKt {
    public static final void SearchLocationItem(DtoSearchLocation location, Modifier modifier, ComposerImpl composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1056753945);
        int dirty = (composer.changed(location) ? 4 : 2) | changed;
        // Bit 2 of defaults means the modifier argument was omitted
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            // 0x30 fills the modifier's slot without comparing anything, since an omitted modifier
            // cannot have changed.
            dirty |= 0x30;
        } else {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        Modifier modifier2;
        // With location and modifier both unchanged, dirty gives 2+16 = 18 under mask 0x13, so the
        // second argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            modifier2 = modifierDefault != 0 ? Modifier$Companion.$$INSTANCE : modifier;
            // The flags pass the modifier's slot through and put 6 in slot 0. 508 sets bits 2 to 8
            // of ListItem's defaults mask, one for each of the seven null or zero arguments after
            // the modifier.
            ListItemKt.ListItem_HXNGIdc(Expect_jvmKt.rememberComposableLambda(911240901,
                    new PinScreenKt$$ExternalSyntheticLambda4(8, location), composer), modifier2, null, null, null, null,
                    null, 0.0F, 0.0F, composer, dirty & 0x70 | 6, 508);
        } else {
            composer.skipToGroupEnd();
            // On a skip the raw modifier argument is kept. The restart block also receives
            // defaults, so a re-run resolves the default again.
            modifier2 = modifier;
        }
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PinScreenKt$$ExternalSyntheticLambda0(location, modifier2, changed, defaults, 16);
        }
    }
}
