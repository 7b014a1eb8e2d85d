package org.valnoria.fir.ux.settings;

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
public final class SettingsRoute implements NavKey {
    public static final int $stable = 0;
    public static final SettingsRoute INSTANCE = new SettingsRoute();
    /**
     * The serializer is built on the first serializer() call. PUBLICATION lets concurrent first
     * callers each run the factory, but only one result is kept.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.settings.SettingsRoute", INSTANCE, new Annotation[0]));

    /**
     * Private, so INSTANCE is the only SettingsRoute.
     */
    private SettingsRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
