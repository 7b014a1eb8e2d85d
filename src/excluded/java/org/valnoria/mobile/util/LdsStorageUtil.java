/*
 * Supplies an Integer through zzgg by reading a Long from zznx.zzbk and casting it to int. The
 * cast keeps only the low 32 bits, so 4294967297L becomes 1.
 */
package org.valnoria.mobile.util;

import com.google.android.gms.internal.measurement.zznv;
import com.google.android.gms.internal.measurement.zznx;
import com.google.android.gms.measurement.internal.zzgg;

public final class LdsStorageUtil implements zzgg {
    @Override // com.google.android.gms.measurement.internal.zzgg
    public final Object zza() {
        zznv.zza.get();
        return Integer.valueOf((int) ((Long) zznx.zzbk.zza()).longValue());
    }
}
