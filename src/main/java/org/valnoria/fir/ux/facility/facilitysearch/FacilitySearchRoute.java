package org.valnoria.fir.ux.facility.facilitysearch;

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
 * Navigation key with no arguments; callers share the single INSTANCE for this destination.
 */
@Serializable
public final class FacilitySearchRoute implements NavKey {
    public static final int $stable = 0;
    public static final FacilitySearchRoute INSTANCE = new FacilitySearchRoute();
    private static final Lazy $cachedSerializer$delegate;

    static {
        Function0 lambda = (Function0) () -> new ObjectSerializer("org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchRoute", INSTANCE, new Annotation[0]);
        // PUBLICATION lets concurrent first calls each build a serializer, but every caller then
        // gets the one stored first.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, lambda);
    }

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }
}
