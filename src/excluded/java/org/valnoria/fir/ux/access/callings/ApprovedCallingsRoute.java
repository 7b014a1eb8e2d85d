/*
 * A serializable navigation key for the approved-callings destination, shared as one instance. Its
 * serializer is created on first demand and cached for later requests.
 */
package org.valnoria.fir.ux.access.callings;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.fcm.FCMChannels$$ExternalSyntheticLambda0;

@Serializable
public final class ApprovedCallingsRoute implements NavKey {
    public static final int $stable = 0;
    public static final ApprovedCallingsRoute INSTANCE = new ApprovedCallingsRoute();
    /**
     * The serializer is computed at most once per published result. Concurrent first calls may
     * both compute it, but all of them read the same stored value.
     */
    private static final Lazy<KSerializer<Object>> cachedSerializerDelegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FCMChannels$$ExternalSyntheticLambda0(17));

    public final KSerializer<ApprovedCallingsRoute> serializer() {
        // The unchecked cast is sound only while the cached serializer belongs to this route.
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
