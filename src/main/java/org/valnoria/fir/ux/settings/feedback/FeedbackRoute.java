package org.valnoria.fir.ux.settings.feedback;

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
public final class FeedbackRoute implements NavKey {
    public static final int $stable = 0;
    public static final FeedbackRoute INSTANCE = new FeedbackRoute();
    /**
     * The serializer is built on first use. Racing first calls may each run the factory, but only
     * one result is stored and returned.
     */
    private static final Lazy cachedSerializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.settings.feedback.FeedbackRoute", INSTANCE, new Annotation[0]));

    /**
     * Private, so INSTANCE is the only FeedbackRoute.
     */
    private FeedbackRoute() {
    }

    public final KSerializer serializer() {
        return (KSerializer) cachedSerializerDelegate.getValue();
    }
}
