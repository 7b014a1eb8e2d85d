package org.valnoria.fir.ux.access;

import androidx.navigation3.runtime.NavKey;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;


/**
 * Navigation key with one shared instance, so every navigation to this screen uses the same
 * object.
 */
@Serializable
public final class AccessDeniedRoute implements NavKey {
    public static final int $stable = 0;
    public static final AccessDeniedRoute INSTANCE = new AccessDeniedRoute();
    /**
     * PUBLICATION lets racing first calls each build a serializer, but all of them get the first
     * stored one.
     */
    private static final Lazy<KSerializer<Object>> cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.access.AccessDeniedRoute", INSTANCE, new Annotation[0]));

    public final KSerializer<AccessDeniedRoute> serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
