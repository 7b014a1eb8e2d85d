/*
 * Declares one shared, serializable NavKey object whose serializer is built the first time it is
 * asked for and reused after that.
 */
package org.valnoria.fir.ux.settings.info;

import androidx.navigation3.runtime.NavKey;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.valnoria.fir.fcm.FCMChannels$$ExternalSyntheticLambda0;

@Serializable
public final class InfoRoute implements NavKey {
    public static final int $stable = 0;
    public static final InfoRoute INSTANCE = new InfoRoute();
    /**
     * In PUBLICATION mode the initializer may run concurrently, but all callers see the first
     * stored value; the factory argument here is 29.
     */
    private static final Lazy cachedSerializerDelegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new FCMChannels$$ExternalSyntheticLambda0(29));

    private InfoRoute() {
    }

    /**
     * The cast assumes that the lazy factory produces a KSerializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
