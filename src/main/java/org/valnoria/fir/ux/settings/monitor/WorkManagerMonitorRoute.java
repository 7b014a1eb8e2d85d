package org.valnoria.fir.ux.settings.monitor;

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
public final class WorkManagerMonitorRoute implements NavKey {
    public static final int $stable = 0;
    public static final WorkManagerMonitorRoute INSTANCE = new WorkManagerMonitorRoute();
    /**
     * The serializer is built lazily, and one published result is shared.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute", INSTANCE, new Annotation[0]));

    /**
     * Private, so INSTANCE is the only WorkManagerMonitorRoute.
     */
    private WorkManagerMonitorRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
