package org.valnoria.fir.ux.settings.about;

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
public final class AboutRoute implements NavKey {
    public static final int $stable = 0;
    public static final AboutRoute INSTANCE = new AboutRoute();
    /**
     * Built lazily. Under PUBLICATION the factory may run more than once, but all callers get the
     * same stored serializer.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.settings.about.AboutRoute", INSTANCE, new Annotation[0]));

    /**
     * Private, so INSTANCE is the only AboutRoute.
     */
    private AboutRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
