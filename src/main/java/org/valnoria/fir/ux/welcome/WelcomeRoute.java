package org.valnoria.fir.ux.welcome;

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
public final class WelcomeRoute implements NavKey {
    public static final int $stable = 0;
    public static final WelcomeRoute INSTANCE = new WelcomeRoute();
    /**
     * The serializer is built lazily on the first serializer() call. In PUBLICATION mode, racing
     * threads may each build one, but only the first stored value is returned from then on.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.welcome.WelcomeRoute", INSTANCE, new Annotation[0]));
    
    public final KSerializer serializer() {
        return (KSerializer)WelcomeRoute.cachedSerializerDelegate.getValue();
    }
}
