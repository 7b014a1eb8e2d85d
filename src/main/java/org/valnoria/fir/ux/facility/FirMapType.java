/*
 * Lists the four map types offered. Each one ties a Google Maps Compose MapType to the Android
 * string resource named for it.
 */
package org.valnoria.fir.ux.facility;

import com.google.maps.android.compose.MapType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.valnoria.fir.R;

public enum FirMapType {
    NORMAL(MapType.NORMAL, R.string.map_type_normal),
    SATELLITE(MapType.SATELLITE, R.string.map_type_satellite),
    TERRAIN(MapType.TERRAIN, R.string.map_type_terrain),
    HYBRID(MapType.HYBRID, R.string.map_type_hybrid);

    /**
     * Built once from values(), so getEntries returns the entries in declaration order: NORMAL,
     * SATELLITE, TERRAIN, HYBRID.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final MapType mapType;
    private final int resId;

    FirMapType(MapType mapType, int resId) {
        this.mapType = mapType;
        this.resId = resId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final MapType getMapType() {
        return this.mapType;
    }

    /**
     * This is a resource id, not text; it has to be resolved through Android resources before it
     * can be shown.
     */
    public final int getResId() {
        return this.resId;
    }
}
