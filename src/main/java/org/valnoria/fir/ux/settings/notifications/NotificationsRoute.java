package org.valnoria.fir.ux.settings.notifications;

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
public final class NotificationsRoute implements NavKey {
    public static final int $stable = 0;
    /**
     * Shared instance, so every use of this route compares and serializes as the same key.
     */
    public static final NotificationsRoute INSTANCE = new NotificationsRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 serializerFactory = (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.settings.notifications.NotificationsRoute", INSTANCE, new Annotation[0]);
        // PUBLICATION lets racing first calls each build a serializer, but only the first stored
        // value is kept, so serializer() always returns one instance.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }

    public NotificationsRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
