package org.valnoria.fir.ux.settings.info;

import androidx.navigation3.runtime.NavKey;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class InfoRoute implements NavKey {
    public static final int $stable = 0;
    public static final InfoRoute INSTANCE = new InfoRoute();
    /**
     * The serializer is created lazily. PUBLICATION may run the factory more than once under a
     * race, but all callers see one value.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.settings.info.InfoRoute", INSTANCE, new Annotation[0]));

    /**
     * Private, so INSTANCE is the only InfoRoute.
     */
    private InfoRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
