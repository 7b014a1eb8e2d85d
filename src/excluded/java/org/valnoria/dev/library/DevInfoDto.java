/*
 * Data object for developer settings: an expiry timestamp, a dev-mode flag and an HTTP log level.
 * The constructor takes the field mask built by DevInfoDto$$serializer and enforces which fields
 * must be present.
 */
package org.valnoria.dev.library;

import java.util.ArrayList;

import kotlin.UIntArray$Iterator;
import kotlin.collections.CollectionsKt__IteratorsJVMKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.TuplesKt;

@Serializable
public final class DevInfoDto {
    public static final DevInfoDto$Companion Companion = new DevInfoDto$Companion();
    public final boolean devModeEnabled;
    public final long expireTs;
    public final HttpLogLevel httpLogLevel;

    static {
        ArrayList arrayList = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(HttpLogLevel.$ENTRIES, 10));
        UIntArray$Iterator it = new UIntArray$Iterator(5, HttpLogLevel.$ENTRIES);
        while (it.hasNext()) {
            arrayList.add(((HttpLogLevel) it.next()).name());
        }
    }

    public DevInfoDto(int i, long expireTs, boolean devModeEnabled, HttpLogLevel httpLogLevel) {
        // expireTs and devModeEnabled are required; httpLogLevel falls back to NONE
        if (3 != (i & 3)) {
            TuplesKt.throwMissingFieldException(i, 3, DevInfoDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.expireTs = expireTs;
        this.devModeEnabled = devModeEnabled;
        // Without bit 4, NONE is used even if a non-null httpLogLevel was passed.
        if ((i & 4) == 0) {
            this.httpLogLevel = HttpLogLevel.NONE;
        } else {
            this.httpLogLevel = httpLogLevel;
        }
    }
}
