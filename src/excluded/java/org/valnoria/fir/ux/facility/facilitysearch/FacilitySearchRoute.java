/*
 * Data-free navigation key held as the single INSTANCE; its one behavior is returning a
 * KSerializer that is built on the first request and reused afterwards.
 */
package org.valnoria.fir.ux.facility.facilitysearch;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.fcm.FCMChannels$$ExternalSyntheticLambda0;

@Serializable
public final class FacilitySearchRoute implements NavKey {
    public static final int $stable = 0;
    public static final FacilitySearchRoute INSTANCE = new FacilitySearchRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        FCMChannels$$ExternalSyntheticLambda0 lambda = new FCMChannels$$ExternalSyntheticLambda0(19);
        // PUBLICATION mode lets concurrent first callers each run the initializer, but all of them
        // end up with one stored serializer.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, lambda);
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
