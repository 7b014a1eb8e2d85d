package org.valnoria.fir.ux.settings.remoteconfig;

import androidx.navigation3.runtime.NavKey;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class RemoteConfigRoute implements NavKey {
    public static final int $stable = 0;
    /**
     * Shared instance, so every use of this route compares and serializes as the same key.
     */
    public static final RemoteConfigRoute INSTANCE = new RemoteConfigRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 serializerFactory = (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute", INSTANCE, new Annotation[0]);
        // PUBLICATION may run the factory more than once under a race, but only the first result
        // is kept and returned afterwards.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    public RemoteConfigRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
