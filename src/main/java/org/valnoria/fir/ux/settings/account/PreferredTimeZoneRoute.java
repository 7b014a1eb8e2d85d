package org.valnoria.fir.ux.settings.account;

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
public final class PreferredTimeZoneRoute implements NavKey {
    public static final int $stable = 0;
    public static final PreferredTimeZoneRoute INSTANCE = new PreferredTimeZoneRoute();
    /**
     * The serializer is created lazily on first use. PUBLICATION allows repeated factory runs
     * under a race, but only one result is ever returned.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.settings.account.PreferredTimeZoneRoute", INSTANCE, new Annotation[0]));

    /**
     * Private, so INSTANCE is the only PreferredTimeZoneRoute.
     */
    private PreferredTimeZoneRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
